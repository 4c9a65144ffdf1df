/*
 * When the page-load timer runs out, posts an empty message to the agreement's handler, the same
 * signal AgreementWebViewClient sends when a page finishes.
 */
package com.drateto.android.bk.mobilebank.funds.purchase;

import com.drateto.android.bk.tcb.ui.TimeoutTimer;

class AgreementTimeoutListener extends TimeoutTimer.TimeoutCallback {
	final FundPurchaseAgreement agreement;

	AgreementTimeoutListener(FundPurchaseAgreement agreement) {
		this.agreement = agreement;
	}

	@Override
	public void onFinished() {
		// If the handler is not set, the timeout does nothing.
		if (agreement.handler != null) {
			agreement.handler.sendMessage(agreement.handler.obtainMessage());
		}
	}
}
