/*
 * WebView chrome client that returns true for every console message, which tells the WebView that
 * each message has already been handled.
 */
package com.drateto.android.bk.tcb.ui;

import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;

final class ConsoleSuppressingChromeClient extends WebChromeClient {

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        return true;
    }
}
