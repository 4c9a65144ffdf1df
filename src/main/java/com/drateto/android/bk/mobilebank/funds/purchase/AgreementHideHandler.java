/*
 * Hides the agreement's loading view whenever any message arrives, on the looper of the thread
 * that created this handler.
 */
package com.drateto.android.bk.mobilebank.funds.purchase;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class AgreementHideHandler extends Handler {
	final FundPurchaseAgreement agreement;

	AgreementHideHandler(FundPurchaseAgreement agreement) {
		this.agreement = agreement;
	}

	@Override
	public void handleMessage(Message msg) {
		agreement.loadingView.setVisibility(View.GONE);
	}
}
