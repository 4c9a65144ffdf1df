/*
 * Web client for the info screen's web view that, after each page finishes loading, schedules a
 * DelayedInfoRefresh to call hideLoading two seconds later.
 */
package com.drateto.android.bk.tcb.sslotp.service.otp;

import android.graphics.Bitmap;
import android.os.Handler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class InfoWebViewClient extends WebViewClient {
   final SSLOTPatOTPServicesInfo info;

   InfoWebViewClient(SSLOTPatOTPServicesInfo info) {
      this.info = info;
   }

   /**
    * The new Handler binds to the calling thread's looper, so the delayed runnable runs on that
    * thread.
    */
   public void onPageFinished(WebView view, String url) {
      super.onPageFinished(view, url);
      (new Handler()).postDelayed(new DelayedInfoRefresh(this), 2000L);
   }

   public void onPageStarted(WebView view, String url, Bitmap favicon) {
      super.onPageStarted(view, url, favicon);
   }
}
