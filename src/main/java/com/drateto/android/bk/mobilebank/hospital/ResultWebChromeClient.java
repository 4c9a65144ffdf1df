/*
 * Chrome client for the payment result WebView. onConsoleMessage returns true, so page console
 * messages count as handled and get no default handling.
 */
package com.drateto.android.bk.mobilebank.hospital;

import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;

class ResultWebChromeClient extends WebChromeClient {
    final ResultOfTreatmentPay resultActivity;

    ResultWebChromeClient(ResultOfTreatmentPay resultOfTreatmentPay) {
        this.resultActivity = resultOfTreatmentPay;
    }

    @Override // android.webkit.WebChromeClient
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        return true;
    }
}
