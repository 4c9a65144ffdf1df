/*
 * Chrome client for the fund purchase agreement web view that swallows every console message the
 * page writes.
 */
package com.drateto.android.bk.mobilebank.funds.purchase;

import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;

class AgreementChromeClient extends WebChromeClient {
	final FundPurchaseAgreement agreement;

	AgreementChromeClient(FundPurchaseAgreement agreement) {
		this.agreement = agreement;
	}
	
	@Override
	public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
		// Returning true marks the message as handled, so WebView does not log it.
		return true;
	}
}
