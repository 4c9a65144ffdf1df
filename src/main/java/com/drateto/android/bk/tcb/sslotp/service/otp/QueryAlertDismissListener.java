/*
 * Dialog button listener for the query screen that just dismisses the dialog; its stored query
 * reference is never read here.
 */
package com.drateto.android.bk.tcb.sslotp.service.otp;

import android.content.DialogInterface;

class QueryAlertDismissListener implements DialogInterface.OnClickListener {
   final SSLOTPatOTPServicesQuery query;

   QueryAlertDismissListener(SSLOTPatOTPServicesQuery query) {
      this.query = query;
   }

   public void onClick(DialogInterface dialog, int which) {
      dialog.dismiss();
   }
}
