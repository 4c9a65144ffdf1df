/*
 * Handler that hides the web screen's loading layout on every message, whatever its code or
 * payload.
 */
package com.drateto.android.bk.tcb;

import android.os.Handler;
import android.os.Message;

class WebViewRefreshHandler extends Handler {
  final WebViewTcb webViewTcb;
  
  WebViewRefreshHandler(WebViewTcb webViewTcb) {
    this.webViewTcb = webViewTcb;
  }
  
  public void handleMessage(Message msg) {
    webViewTcb.hideLoading();
  }
}
