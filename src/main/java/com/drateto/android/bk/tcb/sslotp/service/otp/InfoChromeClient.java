/*
 * Chrome client for the info screen's web view that reports every console message as handled,
 * which suppresses the default console logging.
 */
package com.drateto.android.bk.tcb.sslotp.service.otp;

import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;

class InfoChromeClient extends WebChromeClient {
   final SSLOTPatOTPServicesInfo info;

   InfoChromeClient(SSLOTPatOTPServicesInfo info) {
      this.info = info;
   }

   public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
      return true;
   }
}
