/*
 * A Chrome client for the agreement page's WebView whose onConsoleMessage returns true for every
 * message, so each page console message is reported as handled.
 */
package com.drateto.android.bk.mobilebank.funds.redeem;

import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;

class AgreementChromeClient extends WebChromeClient {
    AgreementChromeClient(FundRedeemAgreement context) {
        this.agreement = context;
    }

    final FundRedeemAgreement agreement;

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        return true;
    }
}
