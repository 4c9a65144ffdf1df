/*
 * Result-screen dialog button that closes the dialog, sets the shared transaction type to
 * Devicebundle, and calls openDeviceBundleServices on the result screen.
 */
package com.drateto.android.bk.tcb.sslotp.service.otp;

import android.content.DialogInterface;

import com.drateto.android.bk.tcb.sslotp.message.SslotpState;
import com.drateto.android.bk.tcb.sslotp.message.StarterHolder;

class ResultRetryDismissListener implements DialogInterface.OnClickListener {
   final SSLOTPatOTPServicesResult result;

   ResultRetryDismissListener(SSLOTPatOTPServicesResult result) {
      this.result = result;
   }

   public void onClick(DialogInterface dialog, int which) {
      dialog.dismiss();
      // This is the same state change as the reset button; only the result-screen method called
      // afterward differs.
      SslotpState.getInstance().setTransactionType(StarterHolder.TransactionType.Devicebundle);
      this.result.openDeviceBundleServices();
   }
}
