/*
 * Chrome client for the remark screen's WebView. onConsoleMessage returns true, so page console
 * messages are treated as handled and get no default handling.
 */
package com.drateto.android.bk.mobilebank.hospital;

import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;

class RemarkWebChromeClient extends WebChromeClient {
    final Remarkctivity remarkActivity;

    RemarkWebChromeClient(Remarkctivity remarkActivity) {
        this.remarkActivity = remarkActivity;
    }

    @Override // android.webkit.WebChromeClient
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        return true;
    }
}
