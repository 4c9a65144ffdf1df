/*
 * Click listener that calls finish on the query screen, closing that activity.
 */
package com.drateto.android.bk.tcb.sslotp.service.otp;

import android.view.View;

class QueryFinishListener implements View.OnClickListener {
   final SSLOTPatOTPServicesQuery query;

   QueryFinishListener(SSLOTPatOTPServicesQuery query) {
      this.query = query;
   }

   public void onClick(View view) {
      this.query.finish();
   }
}
