/*
 * Copies the payment reply carried by a Message onto the ConfirmTreatmentPay screen's payInfo,
 * then starts ResultOfTreatmentPay with payInfo as a parcelable. The handler keeps a reference to
 * the screen, so payInfo and paymentRequest are state shared with that screen: this code fills
 * payInfo and hands it to the next screen.
 */
package com.drateto.android.bk.mobilebank.hospital;

import android.os.Handler;
import android.os.Message;

import com.drateto.android.bk.navigation.ActivityLauncher;
import com.drateto.android.bk.object.FH000104;
import com.drateto.android.bk.tcb.ui.AmountFormatter;
import com.drateto.android.bk.tcb.ui.UiHelper;

class ConfirmTreatmentPayHandler extends Handler {
	
	final ConfirmTreatmentPay pay;

	ConfirmTreatmentPayHandler(ConfirmTreatmentPay pay) {
		this.pay = pay;
	};

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);

		// A null obj leaves payInfo untouched and opens no result screen.
		if (msg.obj != null) {
			FH000104 result = (FH000104) msg.obj;

			this.pay.payInfo.custId = result.custId;
			this.pay.payInfo.queryTimeFlag = result.queryTimeFlag;
			this.pay.payInfo.trnsAcctNo = result.trnsAcctNo;
			this.pay.payInfo.trnsDttm = result.trnsDttm;
			// When UiHelper.isAllDigits returns false the count is set to 0, so parseInt only runs
			// on strings that check accepted.
			this.pay.payInfo.totalCount = UiHelper
					.isAllDigits(result.totalCount) ? Integer
					.parseInt(result.totalCount) : 0;
			this.pay.payInfo.totalAmount = result.totalAmount;
			// The fee is kept as a display string: the floor-formatted amount followed by a fixed
			// suffix character.
			this.pay.payInfo.trnsFee = AmountFormatter
					.formatFloorAmount(result.trnsFee) + "\u5143";
			this.pay.payInfo.trnsNo = result.trnsNo;
			this.pay.payInfo.stan = result.stan;
			this.pay.payInfo.hostCode = result.hostCode;
			this.pay.payInfo.hostCodeMsg = result.hostCodeMsg;
			this.pay.payInfo.trnsRsltCode = result.trnsRsltCode;

			this.pay.payInfo.detailInfoURL = result.detailInfoURL;

			this.pay.payInfo.specialInfo = result.specialInfo;

			this.pay.payInfo.isMySelfPayment = PaymentHelper.normalizeRelation(this.pay.paymentRequest.isMySelfPayment);

			// Runs after every field is set, so the parcel sent to the result screen carries the
			// full reply.
			ActivityLauncher.startActivityWithParcelable(this.pay,
					ResultOfTreatmentPay.class, this.pay.payInfo);
		}
	}
}
