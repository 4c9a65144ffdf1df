/*
 * Chrome client for the agreement web view; returning true from onConsoleMessage marks each
 * console message as handled, so the platform does not log it.
 */
package com.drateto.android.bk.mobilebank.funds.convert;

import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;

class AgreementWebChromeClient 
	extends WebChromeClient {
	
	final FundConvertAgreement agreement;
	
	AgreementWebChromeClient(FundConvertAgreement agreement) {
		this.agreement = agreement;
	}
	
	@Override
    public boolean onConsoleMessage(ConsoleMessage cm) {
        return true;
     }

}
