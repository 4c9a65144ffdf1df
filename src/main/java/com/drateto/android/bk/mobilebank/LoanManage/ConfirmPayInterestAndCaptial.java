/*
 * Confirmation screen for a loan principal-and-interest payment. onPushInStart reads a required
 * PaymentDetail and an optional BorrowPeriod from the intent extras, fills read-only fields from
 * them, hides the nav bar's left button and attaches the confirm and cancel listeners. When
 * AppConfig.getUpdateCheck is true an OTP timer runs from display until startResultActivity, which
 * cancels it under the same check and opens the result screen.
 */
package com.drateto.android.bk.mobilebank.LoanManage;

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

import java.util.ArrayList;

/**
 * 繳納借款本息交易確認畫面
 */
public class ConfirmPayInterestAndCaptial extends PhoneNavScreen {

	/**
	 * Sets the layout and stores this screen in the base class's activity field.
	 */
	@Override
	protected void setupViews() {
		setContentView(R.layout.pay_interest_and_capital_trans_confrim);
		activity = this;
	}

	@Override
	public void onPushInStart() {
		super.onPushInStart();

		// getExtras must be non-null and "paymentDetail" present; every field below reads from
		// payDetail.
		PaymentDetail payDetail = ((PaymentDetail) getIntent().getExtras()
				.getParcelable("paymentDetail"));
		// Optional; when absent the paid amount falls back to the transfer amount in payDetail.
		BorrowPeriod period = ((BorrowPeriod) getIntent().getExtras()
				.getParcelable("confirmoverDueCollectData"));
		getIntent().putExtra(TcbIntents.NavBarKeys.CENTER_TEXT, "繳款確認");
		getIntent().putExtra(TcbIntents.NavBarKeys.LEFT_BUTTON, "授信業務");
		NavBarHelper.setupNavBar(this);
		((Button) findViewById(R.id.phone_tab_navbar_left_button))
				.setVisibility(View.GONE);

		TextView debitAccount_confrim = (TextView) findViewById(R.id.debitAccount);
		TextView debitPrinciple_confrim = (TextView) findViewById(R.id.debitPrinciple);
		TextView debitNowDebit_confrim = (TextView) findViewById(R.id.debitNowDebit);
		TextView howToPayDebit_confrim = (TextView) findViewById(R.id.howToPayDebit);
		TextView transferToPayDebitAccount_confrim = (TextView) findViewById(R.id.transferToPayDebitAccount);
		TextView payDebitAmount_confrim = (TextView) findViewById(R.id.payDebitAmount);

		debitAccount_confrim.setText(AmountFormatter
				.formatDateOrEmpty(payDetail.borrowAccount));
		debitPrinciple_confrim.setText(""
				+ AmountFormatter.formatAmountNoCents(payDetail.originalDebit) + " 元");
		debitNowDebit_confrim.setText(""
				+ AmountFormatter.formatAmountNoCents(payDetail.nowDebit) + " 元");
		// Only methods "1" and "2" have labels; for any other value the field keeps its layout
		// text. A null trxType throws here.
		if (payDetail.trxType.equals("1")) {
			howToPayDebit_confrim.setText("還本息");
		} else if (payDetail.trxType.equals("2")) {
			howToPayDebit_confrim.setText("還本金");
		}
		transferToPayDebitAccount_confrim.setText(AmountFormatter
				.formatDateOrEmpty(payDetail.trnsfrOutAccnt));

		// Example: with a period, its sumAmount is shown as "<amount> 元"; without one,
		// payDetail.trnsfrAmount is shown in the same form.
		if (period != null) {
			payDebitAmount_confrim.setText(""
					+ AmountFormatter.formatAmountNoCents(period.sumAmount) + " 元");
		} else {
			payDebitAmount_confrim.setText(""
					+ AmountFormatter.formatAmountNoCents(payDetail.trnsfrAmount) + " 元");
		}

		Button confirm = (Button) findViewById(R.id.confirmButton);
		// The confirm listener also gets the button it is attached to.
		confirm.setOnClickListener(new PayConfirmClickListener(
				ConfirmPayInterestAndCaptial.this, confirm));
		Button cancel = (Button) findViewById(R.id.cancelButton);
		cancel.setOnClickListener(new PayLoginClickListener(
				ConfirmPayInterestAndCaptial.this));
		// Checked under the same flag as the cancel in startResultActivity, so the timer is
		// stopped on the way to the result screen only if it was started.
		if (AppConfig.getUpdateCheck()) {
			startOtpTimer();
		}
	}

	/**
	 * Opens act; the extras bundle is added only when messages, key and resultMessage are all
	 * non-null, and code may still be null inside it.
	 */
	final void startResultActivity(Class act, ArrayList messages, String key,String resultMessage,String code) {
		Intent intent = new Intent();
		intent.setClass(ConfirmPayInterestAndCaptial.this, act);
		if (messages != null && key != null && resultMessage != null) {
			Bundle b = new Bundle();
			// The message list goes under the caller's key, while the result code and text use
			// fixed keys.
			b.putStringArrayList(key, messages);
			b.putString("trnsRsltCode", code);
			b.putString("resultOfPayLoansMessage", resultMessage);
			intent.putExtras(b);
		}
		if (AppConfig.getUpdateCheck()) {
			cancelOtpTimer();
		}
		ConfirmPayInterestAndCaptial.this.startActivity(intent);
	}
}
