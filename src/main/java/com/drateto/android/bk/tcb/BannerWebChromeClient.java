/*
 * Handles WebView chrome callbacks for BannerWebActivity. Console messages are reported as handled
 * by returning true, so the WebView does not pass them on, and received titles get the default
 * handling.
 */
package com.drateto.android.bk.tcb;

import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class BannerWebChromeClient extends WebChromeClient {
	

    
    final BannerWebActivity activity;
    
    BannerWebChromeClient(BannerWebActivity activity) {
    	
    	this.activity = activity;
    }
    
    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {

        return true;
    }
    
    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
    }
    
}
