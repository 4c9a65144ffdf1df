/*
 * Chrome client that returns true for every console message, marking it handled and doing nothing
 * else.
 */
package com.drateto.android.bk.tcb.dialog;

import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;

class SilentWebChromeClient extends WebChromeClient {
    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        return true;
    }
}
