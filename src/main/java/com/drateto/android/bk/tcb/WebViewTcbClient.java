/*
 * Page client for the web screen. It shows the loading layout whenever a navigation or page load
 * starts. When a page finishes, it marks the page as loaded and sends an empty message to the
 * activity's handler.
 */
package com.drateto.android.bk.tcb;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class WebViewTcbClient extends WebViewClient {
  final WebViewTcb webViewTcb;
  
  WebViewTcbClient(WebViewTcb webViewTcb) {
    this.webViewTcb = webViewTcb;
  }
  
  public void onPageFinished(WebView view, String url) {
    // loaded stays true from then on, and NavigationClickListener checks it on reload.
    webViewTcb.loaded = true;
    webViewTcb.handler.sendMessage(webViewTcb.handler.obtainMessage());
    super.onPageFinished(view, url);
  }
  
  public void onPageStarted(WebView view, String url, Bitmap favicon) {
    webViewTcb.loadingLayout.setVisibility(View.VISIBLE);
    super.onPageStarted(view, url, favicon);
  }
  
  public boolean shouldOverrideUrlLoading(WebView view, String url) {
    webViewTcb.loadingLayout.setVisibility(View.VISIBLE);
    return super.shouldOverrideUrlLoading(view, url);
  }
}
