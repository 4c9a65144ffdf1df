/*
 * Toggles a progress layout around web page loads: it is shown when a page starts or a URL load is
 * being decided, and hidden when a page finishes. Each callback still defers to the superclass.
 */
package com.drateto.android.bk.tcb.dialog;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

@SuppressWarnings("deprecation")
class ProgressWebViewClient extends WebViewClient {

    private final LinearLayout progressLayout;

    ProgressWebViewClient(LinearLayout layout) {
        super();
        progressLayout = layout;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        progressLayout.setVisibility(View.GONE);
        super.onPageFinished(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        progressLayout.setVisibility(View.VISIBLE);
        super.onPageStarted(view, url, favicon);
    }

    /**
     * Returns the superclass result, so the web view loads the URL itself; the progress layout
     * stays visible until onPageFinished.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        progressLayout.setVisibility(View.VISIBLE);
        return super.shouldOverrideUrlLoading(webView, url);
    }

}
