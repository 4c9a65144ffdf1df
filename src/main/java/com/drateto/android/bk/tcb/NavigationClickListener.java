/*
 * Routes the web screen's toolbar buttons, by view id, to back, forward, stop and reload on the
 * given WebView.
 */
package com.drateto.android.bk.tcb;

import android.view.View;
import android.webkit.WebView;

class NavigationClickListener implements android.view.View.OnClickListener {
  final WebViewTcb webViewTcb;
  
  private final WebView webView;
  
  NavigationClickListener(WebViewTcb webViewTcb, WebView webView) {
    this.webViewTcb = webViewTcb;
    this.webView = webView;
  }
  
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.bktcb_back_page:
        webView.goBack();
        break;
      case R.id.bktcb_forward_page:
        webView.goBackOrForward(1);
        break;
      case R.id.bktcb_stop_page:
        webView.stopLoading();
        // After stopping, sends an empty message to the activity's handler, the same signal
        // WebViewTcbClient sends when a page finishes.
        webViewTcb.handler.sendMessage(webViewTcb.handler.obtainMessage());
        break;
      case R.id.bktcb_reload_page:
        webViewTcb.loadingLayout.setVisibility(View.VISIBLE);
        webView.reload();
        // If a page has already finished loading once, the loading layout that was just shown is
        // hidden again straight away.
        if (webViewTcb.loaded)
          webViewTcb.hideLoading(); 
        break;
    } 
  }
}
