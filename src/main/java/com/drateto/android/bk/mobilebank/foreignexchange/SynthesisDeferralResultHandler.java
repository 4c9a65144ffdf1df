/*
 * Converts an F6000301 reply to the synthesis-to-deferral request into a ForeignTransferData for
 * display and opens ResultOfSynthesisFXToDeferral through the ConfirmSynthesisCurrentAcct reached
 * as outer.outer. Account numbers pass through formatDateOrEmpty, amounts and balance through
 * formatAmountIfNumeric, and the transaction time through formatDateTime. Codes and their
 * description fields are copied unchanged.
 */
package com.drateto.android.bk.mobilebank.foreignexchange;

import android.os.Handler;
import android.os.Message;

import com.drateto.android.bk.object.F6000301;

/**
 * Displays the synthesis-to-deferral result.
 */
class SynthesisDeferralResultHandler extends Handler {
	final SynthesisDeferralClickListener outer;

	SynthesisDeferralResultHandler(
			SynthesisDeferralClickListener confirmClickListener) {
		this.outer = confirmClickListener;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);

		// A null object means no result screen opens. A non-null object must be an F6000301, since
		// each read below casts it.
		if (msg.obj == null) {
			return;
		}

		ForeignTransferData foreignToDeferralData = new ForeignTransferData();

		foreignToDeferralData.custId = ((F6000301) msg.obj).custId;
		foreignToDeferralData.hostCode = ((F6000301) msg.obj).hostCode;
		foreignToDeferralData.trnsRsltCode = ((F6000301) msg.obj).trnsRsltCode;
		foreignToDeferralData.trnsNo = ((F6000301) msg.obj).trnsNo;
		foreignToDeferralData.trnsDateTime = com.drateto.android.bk.tcb.ui.DateFormatter
				.formatDateTime(((F6000301) msg.obj).trnsDateTime);
		foreignToDeferralData.hostCodeMsg = ((F6000301) msg.obj).hostCodeMsg;
		foreignToDeferralData.trnsfrOutAccnt = com.drateto.android.bk.tcb.ui.AmountFormatter
				.formatDateOrEmpty(((F6000301) msg.obj).trnsfrOutAccnt);
		foreignToDeferralData.trnsfrOutCurr = ((F6000301) msg.obj).trnsfrOutCurr;
		foreignToDeferralData.trnsfrOutCurrDesc = ((F6000301) msg.obj).trnsfrOutCurrDesc;
		foreignToDeferralData.trnsfrOutAccntBal = com.drateto.android.bk.tcb.ui.AmountFormatter
				.formatAmountIfNumeric(((F6000301) msg.obj).trnsfrOutAccntBal);
		foreignToDeferralData.trnsfrAmount = com.drateto.android.bk.tcb.ui.AmountFormatter
				.formatAmountIfNumeric(((F6000301) msg.obj).trnsfrAmount);
		foreignToDeferralData.trnsfrInAccnt = com.drateto.android.bk.tcb.ui.AmountFormatter
				.formatDateOrEmpty(((F6000301) msg.obj).trnsfrInAccnt);
		foreignToDeferralData.transfrTimes = ((F6000301) msg.obj).transfrTimes;
		foreignToDeferralData.transfrTimesDesc = ((F6000301) msg.obj).transfrTimesDesc;
		foreignToDeferralData.autoTransCode = ((F6000301) msg.obj).autoTransCode;
		foreignToDeferralData.autoTransCodeDesc = ((F6000301) msg.obj).autoTransCodeDesc;
		foreignToDeferralData.computeIntrstType = ((F6000301) msg.obj).computeIntrstType;
		foreignToDeferralData.computeIntrstTypeDsc = ((F6000301) msg.obj).computeIntrstTypeDsc;
		// The rate text appends a fixed suffix straight after the value, with no space and no
		// empty check, so an empty rate shows only the suffix.
		foreignToDeferralData.intrstRateText = ((F6000301) msg.obj).intrstRate
				+ "年息(%)";

		// outer.outer is the ConfirmSynthesisCurrentAcct held by the click listener that created
		// this handler.
		outer.outer.startResultActivity(
						com.drateto.android.bk.mobilebank.foreignexchange.ResultOfSynthesisFXToDeferral.class,
						foreignToDeferralData);
	}
}
