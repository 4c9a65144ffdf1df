/*
 * Shows a read-only confirmation of a tax payment entered on the previous screen. bindViews reads
 * the "taxInfo" string list from the intent and fills five text views from fixed positions in it.
 * FuelTaxConfirmClickListener later reads the same list through the taxInfo field to build the
 * payment request. When the response arrives, PaymentResultHandler calls startTargetActivity to
 * open the result screen. With AppConfig.getUpdateCheck() on, an OTP timer runs from view binding
 * until the screen moves on or is cancelled.
 */
package com.drateto.android.bk.mobilebank.otherspayment.fueltax;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.drateto.android.bk.mobilebank.base.AppConfig;
import com.drateto.android.bk.object.F7001101;
import com.drateto.android.bk.tcb.NavBarHelper;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.TcbIntents;
import com.drateto.android.bk.tcb.sslotp.screen.base.authselect.phone.PhoneNavScreen;
import com.drateto.android.bk.tcb.ui.AmountFormatter;

import java.util.ArrayList;

/**
 * 繳納稅款 - 繳費確認
 */
public class FuelTaxConfirm extends PhoneNavScreen {
    /**
     * Positional list from the query screen: 0 is the account, 1 the write-off number, 2 the
     * yyyyMMdd deadline, 3 the amount, 4 the tax type, 6 the business type, 8 the category and 9
     * the transaction token.
     */
    ArrayList taxInfo = null;
    private String taxChildType = null;

    private TextView categoryView = null;
    private TextView accountView = null;
    private TextView writeOffNumberView = null;
    private TextView paymentAmountView = null;
    private TextView deadlineView = null;

    /**
     * Left package-visible so the click listener can hand it to submitWithHandler along with the
     * request.
     */
    Button confirmButton = null;
    private Button cancelButton = null;

    private View.OnClickListener clickListener = new FuelTaxConfirmClickListener(this);

    /**
     * Extras are added only for a non-null result; with null, the target still opens but gets no
     * taxName, result or result code.
     */
    void startTargetActivity(Class targetClass, F7001101 result, String trnsRsltCode) {

        final Intent intent = new Intent();
        intent.setClass(this, targetClass);

        Bundle bundle = new Bundle();
        if (result != null) {
            bundle.putString("taxName", getIntent().getExtras().getString("taxName"));
            bundle.putParcelable("resultTaxPay", result);
            bundle.putString("trnsRsltCode", trnsRsltCode);
            intent.putExtras(bundle);
        }

        // Stops the OTP timer started in bindViews before the next screen opens.
        if (AppConfig.getUpdateCheck()) {
            cancelOtpTimer();
        }

        startActivity(intent);
    }

    private void bindViews() {
        final String centerText = "繳費確認";
        getIntent().putExtra(TcbIntents.NavBarKeys.CENTER_TEXT, centerText);
        getIntent().putExtra(TcbIntents.NavBarKeys.LEFT_BUTTON, "繳納稅款");
        NavBarHelper.setupNavBar(this);

        final Button leftButton = (Button) findViewById(R.id.phone_tab_navbar_left_button);
        // The nav bar's left button is hidden, so the confirm and cancel buttons are the on-screen
        // ways out.
        leftButton.setVisibility(View.GONE);

        taxInfo = getIntent().getExtras().getStringArrayList("taxInfo");
        taxChildType = getIntent().getExtras().getString("taxChildType");

        categoryView = (TextView) findViewById(R.id.fuel_tax_payment_category);
        accountView = (TextView) findViewById(R.id.fuel_tax_account);
        writeOffNumberView = (TextView) findViewById(R.id.fuel_tax_write_off_number);
        paymentAmountView = (TextView) findViewById(R.id.fuel_tax_payment_amount);
        deadlineView = (TextView) findViewById(R.id.fuel_tax_deadline);

        confirmButton = (Button) findViewById(R.id.fuel_tax_confirm_button);
        confirmButton.setOnClickListener(clickListener);
        cancelButton = (Button) findViewById(R.id.fuel_tax_cancel_button);
        cancelButton.setOnClickListener(clickListener);

        categoryView.setText((String) taxInfo.get(8));
        accountView.setText((String) taxInfo.get(0));
        writeOffNumberView.setText((String) taxInfo.get(1));
        // Index 3 holds the raw amount digits; they are formatted and suffixed with 元 only for
        // display, while the listener sends the raw string.
        paymentAmountView.setText(AmountFormatter.truncateToInteger((String) taxInfo.get(3)) + "元");
        deadlineView.setText((String) taxInfo.get(2));

        if (AppConfig.getUpdateCheck()) {
            // Started only after every view has been filled; it is stopped in startTargetActivity
            // or by the cancel button.
            startOtpTimer();
        }

    }

    @Override
    protected void setupViews() {
        setContentView(R.layout.fuel_tax_confirm);

        // OTP認證 設置Context
        activity = this;
    }

    @Override
    public void onPushInStart() {
        super.onPushInStart();
        bindViews();
    }

}
