/*
 * Timer callback that, when its TimeoutTimer finishes, posts message 1 to the agreement screen's
 * handler, which hides the loading view; if the handler is null, nothing happens.
 */
package com.drateto.android.bk.mobilebank.funds.convert;

import com.drateto.android.bk.tcb.ui.TimeoutTimer;

class AgreementCallback
	extends TimeoutTimer.TimeoutCallback {
	
	final FundConvertAgreement agreement;

	AgreementCallback(FundConvertAgreement agreement) {
		this.agreement = agreement;
	}
	
	@Override
	public void onFinished() {
		if (agreement.handler != null) {
			agreement.handler.sendMessage(agreement.handler.obtainMessage(1));
		}
	}

}
