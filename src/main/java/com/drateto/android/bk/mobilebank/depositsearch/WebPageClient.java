/*
 * Ties the OpenURLWithTitle loading dialog to page loads: a dialog is shown when navigation starts
 * and dismissed when the page finishes.
 */
package com.drateto.android.bk.mobilebank.depositsearch;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * <pre>
 * 目標頁面之處理
 * </pre>
 */
class WebPageClient extends WebViewClient {
    
    private final OpenURLWithTitle owner;
    
    WebPageClient(OpenURLWithTitle owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        owner.dismissLoadingDialog();
        super.onPageFinished(view, url);
    }
    
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Any open loading dialog is dismissed before a new one is shown. The base result, false,
        // lets the WebView load the URL itself.
        owner.dismissLoadingDialog();
        
        owner.showLoadingDialog();
        
        
        return super.shouldOverrideUrlLoading(view, url);
    }
}
