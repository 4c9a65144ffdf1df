/*
 * Shows a confirmation screen for a transfer whose date, source account, receiving bank and
 * account, amount and payer and payee notes come from a ForwardTransData parcelable extra. Confirm
 * and cancel are handled by SubmitWriteOffClickListener and ConfirmWriteOffCancelListener, which
 * receive this screen. startWriteOffResult opens the given activity class and attaches a
 * ForwardTransData2 result when one is supplied. When AppConfig.getUpdateCheck() is true, the OTP
 * timer runs from onPushInStart until startWriteOffResult cancels it.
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

public class ConfrimWriteOffForwardTrans extends PhoneNavScreen {
	@Override
	protected void setupViews() {
		setContentView(R.layout.confirm_writeoff_forward_trans);
		activity = this;
	}

	@Override
	public void onPushInStart() {
		super.onPushInStart();
		getIntent().putExtra(TcbIntents.NavBarKeys.CENTER_TEXT, "交易確認");
		getIntent().putExtra(TcbIntents.NavBarKeys.LEFT_BUTTON, "回行動網銀");
		NavBarHelper.setupNavBar(this);
		((Button) findViewById(R.id.phone_tab_navbar_left_button))
				.setVisibility(View.GONE);

		Bundle bundle = getIntent().getExtras();
		// Precondition: a "forwardTransData" parcelable extra must be present, since its fields
		// are read below without a null check.
		ForwardTransData forwardTransData = bundle.getParcelable("forwardTransData");
		TextView date = (TextView) findViewById(R.id.confirmWriteOffDate);
		TextView account = (TextView) findViewById(R.id.confirmWriteOffAccount);
		TextView bank = (TextView) findViewById(R.id.confirmWriteOffBank);
		TextView toAccount = (TextView) findViewById(R.id.confirmWriteToAccount);
		TextView amount = (TextView) findViewById(R.id.confirmWriteToAmount);
		TextView payerNotes = (TextView) findViewById(R.id.confirmWritePayerNote);
		TextView receiverNotes = (TextView) findViewById(R.id.confirmWriteReceiverNotes);
		date.setText(DateFormatter.formatDate(forwardTransData.trnsfrDate));
		account.setText(AmountFormatter.formatDateOrEmpty(forwardTransData.trnsfrOutAccnt));
		// The receiving bank and account are shown as received, unformatted, unlike the source
		// account.
		bank.setText(forwardTransData.trnsfrInBank);
		toAccount.setText(forwardTransData.trnsfrInAccnt);
		// The amount is shown without cents and with a currency suffix.
		amount.setText(AmountFormatter.formatAmountNoCents(forwardTransData.trnsfrAmount) + "元");
		payerNotes.setText(forwardTransData.notePayer);
		receiverNotes.setText(forwardTransData.notePayee);
		
		Button submit = (Button) findViewById(R.id.confirmButton);
		Button cancel = (Button) findViewById(R.id.cancelButton);

		// The submit listener is given the button itself as well as the screen.
		submit.setOnClickListener(new SubmitWriteOffClickListener(this, submit));
		cancel.setOnClickListener(new ConfirmWriteOffCancelListener(this));

		if (AppConfig.getUpdateCheck()) {
			startOtpTimer();
		}
	}
	
	void startWriteOffResult(Class<?> paramClass, ForwardTransData2 forwardTrans2Data){
		Intent intent = new Intent();
		
		intent.setClass(ConfrimWriteOffForwardTrans.this, paramClass);
		
		// The bundle is always built but attached only when a result exists, so a null result
		// starts the target with no extras.
		Bundle	bundle = new Bundle();
		
		if (forwardTrans2Data != null) {
			bundle.putParcelable("resultOfForwardTransData", forwardTrans2Data);
			intent.putExtras(bundle);
		}
		
		// Cancelled before startActivity, pairing with the start in onPushInStart under the same
		// flag.
		if (AppConfig.getUpdateCheck()) {
			cancelOtpTimer();
		}
		
		startActivity(intent);		
	}
}
