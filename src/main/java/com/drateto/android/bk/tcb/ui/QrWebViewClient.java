/*
 * WebView client that, once a page finishes loading, writes the stored message into the 'msg'
 * element of the page's first form and then calls the page's update_qrcode function. The value is
 * set before the update call, so update_qrcode reads the new message.
 */
package com.drateto.android.bk.tcb.ui;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final class QrWebViewClient extends WebViewClient {

    private final String message;

    QrWebViewClient(String message) {
        this.message = message;
    }

    @Override
    public void onLoadResource(WebView webview, String url) {
        super.onLoadResource(webview, url);
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        // Escape the message so it stays inside the single-quoted JavaScript string
        String escaped = String.valueOf(message)
                .replace("\\", "\\\\")
                .replace("'", "\\'")
                .replace("\n", "\\n")
                .replace("\r", "\\r");
        // Backslashes are escaped before quotes so the added escapes are not doubled; e.g. it's
        // becomes it\'s. A null message becomes the text "null" through String.valueOf.
        webView.loadUrl("javascript:document.forms[0].elements['msg'].value='" + escaped + "';");
        // Runs after the field assignment, so the page builds the code from the value just
        // written.
        webView.loadUrl("javascript:update_qrcode();");
    }
}
