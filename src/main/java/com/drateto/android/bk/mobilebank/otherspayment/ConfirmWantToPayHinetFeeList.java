/*
 * A confirmation screen for paying one bill. onPushInStart reads the HinetFeeBill parcel stored
 * under "finalBill" in the launching intent. It fills the labels with that bill's paying account,
 * phone number, floor-formatted amount, bill period and due date, then binds click listeners to
 * the confirm and cancel buttons. When AppConfig.getUpdateCheck() is true, entering the screen
 * starts the OTP timer, and startResultActivity cancels it before opening the result screen, so
 * the two calls pair up under the same flag.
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
import com.drateto.android.bk.tcb.ui.DateFormatter;

import java.util.ArrayList;

public class ConfirmWantToPayHinetFeeList extends PhoneNavScreen {
	/**
	 * Extras are attached only when both trnsList and msgCode are non-null. If either is null, cls
	 * opens with no extras, and resultCode and title are dropped as well.
	 */
	final void startResultActivity(Class cls, ArrayList trnsList, String msgCode, String resultCode, String title) {
		Intent intent = new Intent();

		intent.setClass(ConfirmWantToPayHinetFeeList.this, cls);

		Bundle bundle = new Bundle();
		if (trnsList != null && msgCode != null) {
			bundle.putStringArrayList("resultTransFer", trnsList);
			bundle.putString("trnsRsltCode", resultCode);
			bundle.putString("transferhostCodeMsg", msgCode);
			bundle.putString("resultTitle", title);
			intent.putExtras(bundle);
		}

		if (AppConfig.getUpdateCheck()) {
		    cancelOtpTimer();
		}
		startActivity(intent);
	}

	@Override
	protected void setupViews() {
		setContentView(R.layout.want_to_pay_hinet_fee_confirm);
		activity = this;
	}

	@Override
	public void onPushInStart() {
		super.onPushInStart();
		Intent i = getIntent();
		// The labels go onto this screen's own intent before NavBarHelper.setupNavBar(this) runs.
		// The left button is hidden right afterwards, so its label is set but never seen.
		i.putExtra(NavBarKeys.CENTER_TEXT, "繳款確認");
		i.putExtra(NavBarKeys.LEFT_BUTTON, "回行動網銀");

		NavBarHelper.setupNavBar(this);
		((Button) findViewById(R.id.phone_tab_navbar_left_button)).setVisibility(View.GONE);

		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		// There is no null check here, so a missing bundle or parcel throws NullPointerException
		// at the first field read below.
		HinetFeeBill finalBill = bundle.getParcelable("finalBill");

		TextView payAccount = (TextView) findViewById(R.id.payAccount);
		TextView telephoneNumber = (TextView) findViewById(R.id.telephoneNumber);
		TextView haveToPayTotal = (TextView) findViewById(R.id.haveToPayTotal);
		TextView confirmListBillDate = (TextView) findViewById(R.id.confirmListBillDate);
		TextView confirmListBillPayDueDate = (TextView) findViewById(R.id.confirmListBillPayDueDate);
		Button wantToPayCancelLoginSend = (Button) findViewById(R.id.hinetFeeLoginConfirmButton);
		Button wantToPayCancelLoginReset = (Button) findViewById(R.id.hinetFeeLoginCancelButton);

		((TextView) findViewById(R.id.phone_tab_navbar_center_text)).setTextSize(16.0F);
		payAccount.setText(AmountFormatter.formatDateOrEmpty(finalBill.paymentAccount));
		telephoneNumber.setText(finalBill.phoneNumber);
		// The amount is floor-formatted and then suffixed with 元.
		haveToPayTotal.setText(AmountFormatter.formatFloorAmount(finalBill.amount) + "元");
		confirmListBillDate.setText(DateFormatter.formatDate(finalBill.billPeriod));
		confirmListBillPayDueDate.setText(DateFormatter.formatDueDate(finalBill.dueDate));

		wantToPayCancelLoginSend.setOnClickListener(new ConfirmHinetPayClickListener(this, wantToPayCancelLoginSend));
		wantToPayCancelLoginReset.setOnClickListener(new ConfirmHinetFeeListClickListener(this));
		
		// The timer is started last, after the views and listeners exist. Its cancel sits in
		// startResultActivity under the same flag.
		if(AppConfig.getUpdateCheck()) {
		    startOtpTimer();
		}
	}

}
