/*
 * Click listener that finishes the web screen activity on any click of its view.
 */
package com.drateto.android.bk.tcb;

import android.view.View;

class WebViewFinishClickListener implements android.view.View.OnClickListener {
  final WebViewTcb webViewTcb;
  
  WebViewFinishClickListener(WebViewTcb webViewTcb) {
    this.webViewTcb = webViewTcb;
  }
  
  public void onClick(View v) {
    webViewTcb.finish();
  }
}
