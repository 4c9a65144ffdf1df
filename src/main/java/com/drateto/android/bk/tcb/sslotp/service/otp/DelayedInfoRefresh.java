/*
 * Runnable that calls hideLoading on the info screen held by the given web client.
 */
package com.drateto.android.bk.tcb.sslotp.service.otp;

class DelayedInfoRefresh implements Runnable {
   final InfoWebViewClient client;

   DelayedInfoRefresh(InfoWebViewClient client) {
      this.client = client;
   }

   public void run() {
      this.client.info.hideLoading();
   }
}
