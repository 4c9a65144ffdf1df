/*
 * Chrome client for the OpenURLWithTitle web view. It returns true for every console message,
 * marking it handled so the default handling is skipped.
 */
package com.drateto.android.bk.mobilebank.depositsearch;

import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;

/**
 * <pre>
 * 目標頁面Console訊息之處理
 * </pre>
 */
class WebConsoleClient extends WebChromeClient {
    
    private final OpenURLWithTitle owner;
    
    WebConsoleClient(OpenURLWithTitle owner) {
        super();
        this.owner = owner;
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        // 不輸出 Console 訊息
        return true;
    }
}
