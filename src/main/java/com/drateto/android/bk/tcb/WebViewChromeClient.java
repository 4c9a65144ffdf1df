/*
 * Chrome client that marks every console message from the page as handled by returning true, and
 * does nothing else.
 */
package com.drateto.android.bk.tcb;

import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;

class WebViewChromeClient extends WebChromeClient {
  final WebViewTcb webViewTcb;
  
  WebViewChromeClient(WebViewTcb webViewTcb) {
    super();
    this.webViewTcb = webViewTcb;
  }
  
  public boolean onConsoleMessage(ConsoleMessage cm) {
    return true;
  }
}
