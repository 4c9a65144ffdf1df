/*
 * Shows the confirmation screen for a credit card payment. On push-in it sets up the nav bar and
 * buttons, fills two fields from the "creditCardInfo" string list in the intent, and starts an OTP
 * timer when AppConfig.getUpdateCheck() is true. startNextActivity opens the next screen and
 * passes it a result list and code. Under the same flag it cancels that timer, so the start and
 * the cancel always go together.
 */
package com.drateto.android.bk.mobilebank.ctcard;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.drateto.android.bk.mobilebank.base.AppConfig;
import com.drateto.android.bk.tcb.NavBarHelper;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.TcbIntents.NavBarKeys;
import com.drateto.android.bk.tcb.sslotp.screen.base.authselect.phone.PhoneNavScreen;
import com.drateto.android.bk.tcb.ui.AmountFormatter;

import java.util.ArrayList;

public class ConfirmCTCardPay extends PhoneNavScreen {

    @Override
    public void onPushInStart() {
        super.onPushInStart();
        // businessType is read from the incoming intent here and handed to the confirm button's
        // listener. The listener also receives the button itself.
        String businessType = getIntent().getStringExtra("businessType");
        // These extras go into this screen's own intent just before setupNavBar(this), which
        // receives only the activity.
        getIntent().putExtra(NavBarKeys.CENTER_TEXT, "轉帳確認");
        getIntent().putExtra(NavBarKeys.LEFT_BUTTON, "行動網銀");
        NavBarHelper.setupNavBar(this);
        Button btnHomePage = (Button) findViewById(R.id.phone_tab_navbar_left_button);
        btnHomePage.setOnClickListener(new ConfirmCTCardPayHomeListener(this));
        // Precondition: the "creditCardInfo" list must exist and hold at least two entries. Entry
        // 0 fills the account field and entry 1 the payment amount, and get() throws if either is
        // missing.
        ArrayList<String> aArrayList = getIntent().getExtras().getStringArrayList("creditCardInfo");
        TextView textViewCreditCardNumber = (TextView) findViewById(R.id.creditCardPayAccount);
        TextView textViewPayments = (TextView) findViewById(R.id.payments);
        Button btnConfirmButton = (Button) findViewById(R.id.confirmButton);
        Button btnCancelButton = (Button) findViewById(R.id.cancelButton);
        textViewCreditCardNumber.setText(AmountFormatter.formatDateOrEmpty(aArrayList.get(0)));
        textViewPayments.setText(AmountFormatter
                .formatCurrencyOrZero(aArrayList.get(1)));
        btnConfirmButton.setOnClickListener(new ConfirmCTCardPayConfirmListener(this, businessType, btnConfirmButton));
        btnCancelButton.setOnClickListener(new ConfirmCTCardPaySubmitListener(this));
        // The same AppConfig flag guards cancelOtpTimer in startNextActivity, so a timer started
        // here is cancelled on the way out.
        if (AppConfig.getUpdateCheck()) {
            startOtpTimer();
        }
    }

    /* 切換畫面 */
    void startNextActivity(Class clazz, ArrayList atmHis, String key) {
        // When atmHis is null the new intent carries no extras, but the OTP timer is still
        // cancelled before the activity starts.
        Intent i = new Intent();
        i.setClass(this, clazz);
        if (atmHis != null) {
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("creditCardFeeData", atmHis);
            // The result code travels in the same bundle as the list, under "trnsRsltCode".
            bundle.putString("trnsRsltCode", key);
            i.putExtras(bundle);
        }
        if (AppConfig.getUpdateCheck()) {
            cancelOtpTimer();
        }
        startActivity(i);
    }

    @Override
    protected void setupViews() {
        setContentView(R.layout.ctcard_payments_transfer_confrim);
        // The shared activity reference is set to this screen whenever its views are built.
        activity = this;
    }

}
