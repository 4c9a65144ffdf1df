/*
 * Dialog button listener for the result screen that only dismisses the dialog; the result
 * reference it holds is not read.
 */
package com.drateto.android.bk.tcb.sslotp.service.otp;

import android.content.DialogInterface;

class ResultAlertDismissListener implements DialogInterface.OnClickListener {
   final SSLOTPatOTPServicesResult result;

   ResultAlertDismissListener(SSLOTPatOTPServicesResult result) {
      this.result = result;
   }

   public void onClick(DialogInterface dialog, int which) {
      dialog.dismiss();
   }
}
