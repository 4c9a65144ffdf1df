/*
 * Builds an F6000301 request from the ForeignTransferSummary passed to ConfirmSynthesisCurrentAcct
 * and submits it through the screen's submitWithHandler, with a SynthesisDeferralResultHandler to
 * receive the reply.
 */
package com.drateto.android.bk.mobilebank.foreignexchange;

import android.view.View;
import android.widget.Button;

import com.drateto.android.bk.mobilebank.base.AppConfig;
import com.drateto.android.bk.object.F6000301;

/**
 * Prepares and submits the synthesis-to-deferral request.
 */
class SynthesisDeferralClickListener implements View.OnClickListener {
	final ConfirmSynthesisCurrentAcct outer;
	private final Button outBtn;

	SynthesisDeferralClickListener(ConfirmSynthesisCurrentAcct confirmSynthesisCurrentAcct, Button outBtn) {
		this.outer = confirmSynthesisCurrentAcct;
		this.outBtn = outBtn;
	}

	@Override
	public void onClick(View v) {
		// validateInput runs only when AppConfig.getUpdateCheck is true, and a false result stops
		// the click before anything is sent. When the flag is false, the request is built and sent
		// without validation.
		if (AppConfig.getUpdateCheck()) {
			if (!outer.validateInput())
				return;
		}

		// The summary comes from the foreignSynthesisToDeferral intent extra; without that extra,
		// the field reads below fail with NullPointerException.
		ForeignTransferSummary foreignSynthesisToDeferralData = (ForeignTransferSummary) outer
				.getIntent().getExtras()
				.getParcelable("foreignSynthesisToDeferral");

		F6000301 requestTO = new F6000301();

		requestTO.trnsfrOutAccnt = foreignSynthesisToDeferralData.trnsfrOutAccnt;
		requestTO.trnsfrOutCurr = foreignSynthesisToDeferralData.trnsfrOutCurr;
		requestTO.transfrTimes = foreignSynthesisToDeferralData.transfrTimes;
		// The maturity memo and the interest type are translated by the screen's mapMaturityOption
		// and mapInterestPayCycle; the other fields are copied as they are.
		requestTO.autoTransCode = outer.mapMaturityOption(foreignSynthesisToDeferralData.dueDateMemo);
		requestTO.transfrAmount = foreignSynthesisToDeferralData.transfrAmount;
		requestTO.businessType = foreignSynthesisToDeferralData.businessType;
		requestTO.trnsToken = foreignSynthesisToDeferralData.trnsToken;
		requestTO.computeIntrstType = outer.mapInterestPayCycle(foreignSynthesisToDeferralData.interestType);

		SynthesisDeferralResultHandler synthesisDeferralResultHandler = new SynthesisDeferralResultHandler(
				this);

		outer.submitWithHandler(outBtn, requestTO,
				synthesisDeferralResultHandler);
	}
}
