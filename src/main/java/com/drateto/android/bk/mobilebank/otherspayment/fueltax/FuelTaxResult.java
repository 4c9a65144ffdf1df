/*
 * Shows the outcome of a submitted tax payment. initViews reads taxName, the F7001101 stored under
 * resultTaxPay and the trnsRsltCode string from the intent. It fills the header, result,
 * transaction and payment views from them, reformatting the account, amounts and deadline for
 * display. onPushInStart sets the layout before initViews so the view lookups find their views.
 * The back key refreshes the current tab instead of closing the screen.
 */
package com.drateto.android.bk.mobilebank.otherspayment.fueltax;

import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.drateto.android.bk.object.F7001101;
import com.drateto.android.bk.tcb.NavBarHelper;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.TabNavigator;
import com.drateto.android.bk.tcb.TcbIntents;
import com.drateto.android.bk.tcb.ui.AmountFormatter;
import com.drateto.android.bk.tcb.ui.DateFormatter;
import com.drateto.android.bk.tcb.ui.UiHelper;
import com.drateto.android.phone.app.childactivity.ChildActivity;

/**
 * 繳納稅款 - 交易結果
 *
 */
public class FuelTaxResult extends ChildActivity {

    private F7001101 taxResult = null;

    private String taxName = "";
    private String resultCode = "";
    private String hostMessage = "";

    private TextView headerTitleView = null;
    private TextView resultTitleView = null;
    private TextView resultView = null;
    private TextView txsnView = null;
    private TextView timeView = null;

    private TextView categoryView = null;
    private TextView accountView = null;
    private TextView balanceView = null;
    private TextView writeOffNumberView = null;
    private TextView paymentAmountView = null;
    private TextView deadlineView = null;

    private Button confirmButton = null;

    private View.OnClickListener clickListener = new FuelTaxResultClickListener(this);

    private void initViews() {
        getIntent().putExtra(TcbIntents.NavBarKeys.CENTER_TEXT, "交易結果");
        getIntent().putExtra(TcbIntents.NavBarKeys.LEFT_BUTTON, "繳納稅款");
        NavBarHelper.setupNavBar(this);

        final Button leftButton = (Button) findViewById(R.id.phone_tab_navbar_left_button);
        leftButton.setVisibility(View.GONE);

        // All three come from FuelTaxConfirm.startTargetActivity; resultTaxPay must be present
        // because its fields are read without null checks.
        taxName = getIntent().getExtras().getString("taxName");
        taxResult = (F7001101) getIntent().getExtras().getParcelable("resultTaxPay");
        resultCode = getIntent().getExtras().getString("trnsRsltCode");
        hostMessage = taxResult.hostCodeMsg;

        headerTitleView = (TextView) findViewById(R.id.fuel_tax_header_title);
        resultTitleView = (TextView) findViewById(R.id.fuel_tax_resultTitle);
        resultView = (TextView) findViewById(R.id.fuel_tax_result);
        txsnView = (TextView) findViewById(R.id.fuel_tax_txsn);
        timeView = (TextView) findViewById(R.id.fuel_tax_time);
        categoryView = (TextView) findViewById(R.id.fuel_tax_payment_category);
        accountView = (TextView) findViewById(R.id.fuel_tax_account);
        balanceView = (TextView) findViewById(R.id.fuel_tax_account_balance);
        writeOffNumberView = (TextView) findViewById(R.id.fuel_tax_write_off_number);
        paymentAmountView = (TextView) findViewById(R.id.fuel_tax_payment_amount);
        deadlineView = (TextView) findViewById(R.id.fuel_tax_deadline);

        confirmButton = (Button) findViewById(R.id.fuel_tax_confirmButton);
        confirmButton.setOnClickListener(clickListener);

        // null or blank test
        if (null != taxName && !"".equals(taxName)) {
            // With taxName X and header text Y, the header becomes X Y; a null or empty name
            // leaves it unchanged.
            headerTitleView.setText(String.format("%s %s", taxName, headerTitleView.getText().toString().trim()));
        }

        UiHelper.setFormattedDate(resultCode, resultTitleView);

        UiHelper.setVisibleText(resultCode, resultView, hostMessage);
        txsnView.setText(taxResult.trnsNo);
        timeView.setText(DateFormatter.convertRocYearSlash(DateFormatter.formatRocDateFlexible(taxResult.trnsDateTime)));

        categoryView.setText(taxResult.payCategory);
        // Splits the account as 4-3-rest, so 12345678901234 becomes 1234-567-8901234; the value
        // needs at least seven characters.
        accountView.setText(String.format("%s-%s-%s", taxResult.trnsfrOutAccnt.substring(0, 4), taxResult.trnsfrOutAccnt.substring(4, 7), taxResult.trnsfrOutAccnt.substring(7)));

        // A null or empty balance shows 0元; otherwise the formatted value is shown with a space
        // before 元.
        String balance =  (null != taxResult.trnsfrOutAccntBal) && !("".equals(taxResult.trnsfrOutAccntBal)) ? AmountFormatter.truncateToInteger(taxResult.trnsfrOutAccntBal) + " 元" : "0元";
        balanceView.setText(balance);

        writeOffNumberView.setText(taxResult.payNo);

        // Same rule as the balance, applied to the paid amount.
        String paymentAmount = (null != taxResult.trnsfrAmount) && !("".equals(taxResult.trnsfrAmount)) ? AmountFormatter.truncateToInteger(taxResult.trnsfrAmount) + " 元" : "0元";
        paymentAmountView.setText(paymentAmount);

        // payEndDate = 1021025, 民國年轉西元年
        String rocDate = taxResult.payEndDate.substring(0, 3);
        int adYear = Integer.parseInt(rocDate) + 1911;
        deadlineView.setText(adYear + taxResult.payEndDate.substring(3));
    }

    @Override
    public void onPushInStart() {
        super.onPushInStart();
        setContentView(R.layout.fuel_tax_result);
        initViews();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
        // Back refreshes the current tab. Every key returns true, back or not, so the default key
        // handling never runs.
        case KeyEvent.KEYCODE_BACK:
            TabNavigator.refreshCurrentTab();
            break;
        }
        return true;
    }

}
