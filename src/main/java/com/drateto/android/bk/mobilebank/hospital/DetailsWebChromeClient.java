/*
 * Chrome client for the restore-details WebView. onConsoleMessage returns true, so every page
 * console message is marked as handled and gets no default handling.
 */
package com.drateto.android.bk.mobilebank.hospital;

import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;

class DetailsWebChromeClient extends WebChromeClient {
    final QrCodeRestoreDetails details;

    DetailsWebChromeClient(QrCodeRestoreDetails qrCodeRestoreDetails) {
        this.details = qrCodeRestoreDetails;
    }

    @Override // android.webkit.WebChromeClient
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        return true;
    }
}
