/*
 * Shows a read-only confirmation screen for a deposit transaction whose details arrive as a
 * CurrentAndSavesData parcelable extra, and passes the confirm and cancel buttons to
 * SubmitInterruptClickListener and ConfirmInterruptCancelListener. When AppConfig.getUpdateCheck()
 * is true, onPushInStart starts the OTP timer and startResultActivity cancels it just before
 * leaving, so both calls sit under the same flag. startResultActivity is the way out of the
 * screen: it opens the given activity class and attaches the result lists and texts only when
 * noList, amountLongList and resultTitle are all present.
 */
package com.drateto.android.bk.mobilebank.agreetransfer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.drateto.android.bk.mobilebank.base.AppConfig;
import com.drateto.android.bk.tcb.NavBarHelper;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.TcbIntents;
import com.drateto.android.bk.tcb.sslotp.screen.base.authselect.phone.PhoneNavScreen;
import com.drateto.android.bk.tcb.ui.AmountFormatter;
import com.drateto.android.bk.tcb.ui.DateFormatter;

import java.util.ArrayList;

public class ConfirmInterruptCurrentAndSaves extends PhoneNavScreen {
	@Override
	protected void setupViews() {
		setContentView(R.layout.confirm_interrupt_currs_and_saves_trans);
		activity = this;
	}

	@Override
	public void onPushInStart() {
		super.onPushInStart();
		// The navbar extras are written onto this screen's own intent just before
		// NavBarHelper.setupNavBar is handed the activity.
		getIntent().putExtra(TcbIntents.NavBarKeys.CENTER_TEXT, "交易確認");
		getIntent().putExtra(TcbIntents.NavBarKeys.LEFT_BUTTON, "行動網銀");
		// The left navbar button is hidden after setup, so it is not offered on this screen.
		NavBarHelper.setupNavBar(this);
		((Button) findViewById(R.id.phone_tab_navbar_left_button))
				.setVisibility(View.GONE);

		Bundle bundle = getIntent().getExtras();
		// Precondition: the screen must be started with a "currentAndSavesData" parcelable extra,
		// because its fields are read below without a null check.
		CurrentAndSavesData currentAndSavesData = bundle.getParcelable("currentAndSavesData");
		TextView account = (TextView) findViewById(R.id.deferralAccount);
		TextView bookValue = (TextView) findViewById(R.id.bookValues);
		TextView setUpDate = (TextView) findViewById(R.id.setUpDate);
		TextView dueDate = (TextView) findViewById(R.id.dueDate);
		TextView rateType = (TextView) findViewById(R.id.rateType);
		TextView rate = (TextView) findViewById(R.id.rate);
		TextView countRateType = (TextView) findViewById(R.id.countRateType);
		TextView depositType = (TextView) findViewById(R.id.depositType);
		TextView saveWay = (TextView) findViewById(R.id.saveDepositWays);
		TextView depositAccount = (TextView) findViewById(R.id.depositAccount);
		Button submit = (Button) findViewById(R.id.confirmButton);
		Button cancel = (Button) findViewById(R.id.cancelButton);

		account.setText(AmountFormatter.formatDateOrEmpty(currentAndSavesData.account));
		// The balance is formatted without cents and given a currency suffix; the rate and the
		// deposit period get their unit suffixes the same way.
		bookValue.setText(AmountFormatter.formatAmountNoCents(currentAndSavesData.balance) + "元");
		setUpDate.setText(DateFormatter.formatDate(currentAndSavesData.startAccountDay));
		dueDate.setText(DateFormatter.formatDate(currentAndSavesData.endAccountDay));
		rateType.setText(currentAndSavesData.rateTypeDesc);
		rate.setText(currentAndSavesData.rate + "%");
		countRateType.setText(currentAndSavesData.interestTypeDesc);
		depositType.setText(currentAndSavesData.depositDay + "個月");
		saveWay.setText(currentAndSavesData.autoTransCodeDesc);
		depositAccount.setText(AmountFormatter.formatDateOrEmpty(currentAndSavesData.savingsAccount));
		// The submit listener is given the button itself as well as the screen.
		submit.setOnClickListener(new SubmitInterruptClickListener(this, submit));
		cancel.setOnClickListener(new ConfirmInterruptCancelListener(this));

		if (AppConfig.getUpdateCheck()) {
			startOtpTimer();
		}
	}
	
	final void startResultActivity(Class<?> paramClass, ArrayList<String> noList, ArrayList<String> amountLongList, String resultTitle, String resultSubTitle){
		Intent intent = new Intent();
		
		intent.setClass(ConfirmInterruptCurrentAndSaves.this, paramClass);
		
		// If any of the three is null, the target starts with no extras at all; resultSubTitle is
		// not checked and may be stored as null.
		if (noList != null && amountLongList != null && resultTitle != null) {
			Bundle bundle = new Bundle();
			bundle.putStringArrayList("title", noList);
			bundle.putStringArrayList("transfer", amountLongList);
			bundle.putString("resultTitle", resultSubTitle);
			bundle.putString("message", resultTitle);
			intent.putExtras(bundle);
		}
		
		// The timer is cancelled before startActivity, matching the start in onPushInStart under
		// the same flag.
		if (AppConfig.getUpdateCheck()) {
			cancelOtpTimer();
		}
		
		startActivity(intent);		
	}
}
