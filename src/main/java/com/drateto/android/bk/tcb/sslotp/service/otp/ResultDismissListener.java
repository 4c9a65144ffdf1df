/*
 * Closes the clicked dialog and does nothing else; the result screen it holds is kept but not used
 * by onClick.
 */
package com.drateto.android.bk.tcb.sslotp.service.otp;

import android.content.DialogInterface;

class ResultDismissListener implements DialogInterface.OnClickListener {
   final SSLOTPatOTPServicesResult result;

   ResultDismissListener(SSLOTPatOTPServicesResult result) {
      this.result = result;
   }

   public void onClick(DialogInterface dialog, int which) {
      dialog.dismiss();
   }
}
