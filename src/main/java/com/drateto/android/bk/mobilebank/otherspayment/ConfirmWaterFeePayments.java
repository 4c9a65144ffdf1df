/*
 * A confirmation screen for a water-fee payment. onPushInStart reads the positional string list
 * "waterFeeData" from the launching intent and shows its five entries. It binds the nav-bar left
 * button and the confirm and cancel buttons to their listeners. With AppConfig.getUpdateCheck()
 * on, entering the screen starts the OTP timer, and startResultActivity cancels it before
 * launching the result screen.
 */
package com.drateto.android.bk.mobilebank.otherspayment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.drateto.android.bk.mobilebank.base.AppConfig;
import com.drateto.android.bk.tcb.NavBarHelper;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.TcbIntents.NavBarKeys;
import com.drateto.android.bk.tcb.sslotp.screen.base.authselect.phone.PhoneNavScreen;
import com.drateto.android.bk.tcb.ui.AmountFormatter;

import java.util.ArrayList;

public class ConfirmWaterFeePayments extends PhoneNavScreen {
    /**
     * Both trnsList and msgCode must be non-null for any extras to be added. A null in either one
     * starts cls bare, with resultCode and title discarded too.
     */
    final void startResultActivity(Class cls, ArrayList trnsList, String msgCode, String resultCode, String title) {
	Intent intent = new Intent();
	intent.setClass(ConfirmWaterFeePayments.this, cls);

	Bundle bundle = new Bundle();
	if (trnsList != null && msgCode != null) {
	    bundle.putStringArrayList("resultTransFer", trnsList);
	    bundle.putString("trnsRsltCode", resultCode);
	    bundle.putString("transferhostCodeMsg", msgCode);
	    bundle.putString("resultTitle", title);
	    intent.putExtras(bundle);
	}

	if(AppConfig.getUpdateCheck()) {
	    cancelOtpTimer();
	}
	startActivity(intent);

    }

    @Override
    protected void setupViews() {
	setContentView(R.layout.waterfee_transfer_confrim);
	activity = this;
    }

    @Override
    public void onPushInStart() {
	super.onPushInStart();

	Intent i = getIntent();
	i.putExtra(NavBarKeys.CENTER_TEXT, "繳費確認");
	i.putExtra(NavBarKeys.LEFT_BUTTON, "回行動網銀");
	NavBarHelper.setupNavBar(this);
	((Button) findViewById(R.id.phone_tab_navbar_left_button)).setVisibility(View.GONE);

	TextView waterFeeFromAccount = (TextView) findViewById(R.id.waterFeeFromAccount);
	TextView delegatePeriod = (TextView) findViewById(R.id.delegatePeriod);
	TextView writeOffNumber = (TextView) findViewById(R.id.writeOffNumber);
	TextView showHaveToPay = (TextView) findViewById(R.id.showHaveToPay);
	TextView showCheckingNumber = (TextView) findViewById(R.id.showCheckingNumber);
	Button waterFeeConfrimConfirmButton = (Button) findViewById(R.id.waterFeeConfrimConfirmButton);
	Button waterFeeConfrimCancelButton = (Button) findViewById(R.id.waterFeeConfrimCancelButton);

	Intent intent = getIntent();
	Bundle bundle = intent.getExtras();
	// The list is read by position 0 to 4, in this order: account, delegate period, write-off
	// number, amount and checking number. A list with fewer than five entries throws
	// IndexOutOfBoundsException, and a missing bundle throws NullPointerException.
	ArrayList<String> data = bundle.getStringArrayList("waterFeeData");

	waterFeeFromAccount.setText(AmountFormatter.formatDateOrEmpty(data.get(0)));
	delegatePeriod.setText(data.get(1));
	writeOffNumber.setText(data.get(2));
	// Index 3 is formatted without cents and suffixed with 元.
	showHaveToPay.setText(AmountFormatter.formatAmountNoCents(data.get(3)) + "元");
	showCheckingNumber.setText(data.get(4));

	((Button) findViewById(R.id.phone_tab_navbar_left_button)).setOnClickListener(new WaterFeeCancelClickListener(
		this));
	waterFeeConfrimConfirmButton.setOnClickListener(new WaterFeeConfirmClickListener(this,
		waterFeeConfrimConfirmButton));
	waterFeeConfrimCancelButton.setOnClickListener(new WaterFeeBackClickListener(this));
	
	// The timer starts only after every listener is bound. startResultActivity cancels it under
	// the same AppConfig flag.
	if(AppConfig.getUpdateCheck()) {
	    startOtpTimer();
	}
    }

}
