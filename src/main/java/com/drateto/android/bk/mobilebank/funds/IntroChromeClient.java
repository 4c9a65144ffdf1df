/*
 * Chrome client for the intro page whose only change from the default behaviour is discarding the
 * page's console messages.
 */
package com.drateto.android.bk.mobilebank.funds;

import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;

class IntroChromeClient extends WebChromeClient {
    final WebIntroduce owner;

    IntroChromeClient(WebIntroduce owner) {
        super();
        this.owner = owner;
    }

    // Swallows all console output from the page
    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        // Returning true reports each message as handled by this client.
        return true;
    }
}
