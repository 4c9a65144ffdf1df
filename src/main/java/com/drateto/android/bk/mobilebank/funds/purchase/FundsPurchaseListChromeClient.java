/*
 * Chrome client for the fund purchase list web view that swallows every console message from the
 * page.
 */
package com.drateto.android.bk.mobilebank.funds.purchase;

import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;

class FundsPurchaseListChromeClient extends WebChromeClient {
	final FundsPurchaseList list;
	
	FundsPurchaseListChromeClient(FundsPurchaseList list) {
		this.list = list;
	}
	
	@Override
	public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
		// True marks the message as handled, so nothing is logged.
		return true;
	}
}
