/*
 * Confirm button of the payment screen. It builds an F9000303 request from the "paymentDetail"
 * parcel in the intent extras and submits it with a PayResultHandler, which shows the outcome.
 * When the update check is on, invalid input stops the click before anything is sent.
 */
package com.drateto.android.bk.mobilebank.LoanManage;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.drateto.android.bk.mobilebank.base.AppConfig;
import com.drateto.android.bk.object.F9000303;

/** 點選確認按鈕 */
class PayConfirmClickListener
	implements
		View.OnClickListener {

	private final Button payButton;
	final ConfirmPayInterestAndCaptial confirmScreen;

	PayConfirmClickListener(
		ConfirmPayInterestAndCaptial a_, Button btnPayment_confirm) {
		payButton = btnPayment_confirm;
		confirmScreen = a_;
	}

	@Override
	public void onClick(View v) {

		if (AppConfig.getUpdateCheck()) {
			if (!confirmScreen.validateInput()) {
				return;
			}
		}

		// The button is made unclickable before submitting, so a second tap cannot send the same
		// payment again.
		payButton.setClickable(false);
		Bundle bundle = confirmScreen.getIntent().getExtras();
		PaymentDetail paymentDetail =
			(PaymentDetail) bundle.getParcelable("paymentDetail");

		F9000303 f9000303 = new F9000303();
		f9000303.borrowAccount = paymentDetail.borrowAccount;
		f9000303.trnsfrOutAccnt = paymentDetail.trnsfrOutAccnt;
		f9000303.trnsfrAmount = paymentDetail.trnsfrAmount;

		// trxType "1" sends the period's issueSeq, "2" sends "00", and any other value leaves
		// issueSeq unset. A null trxType makes equals throw.
		if (paymentDetail.trxType.equals("1")) {
			f9000303.issueSeq = paymentDetail.issueSeq;
		} else if (paymentDetail.trxType.equals("2")) {
			f9000303.issueSeq = "00";
		}

		f9000303.trxType = paymentDetail.trxType;
		f9000303.payType = paymentDetail.payType;
		f9000303.businessType = paymentDetail.businessType;
		f9000303.trnsToken = paymentDetail.trnsToken;

		PayResultHandler handler = new PayResultHandler(this);

		confirmScreen.submitWithHandler(payButton, f9000303, handler);

		return;

	}
}
