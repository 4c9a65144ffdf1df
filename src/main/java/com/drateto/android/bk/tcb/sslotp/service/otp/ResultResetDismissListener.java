/*
 * Result-screen dialog button that closes the dialog, switches the shared transaction type to
 * Devicebundle, and then calls openDeviceBindingQuery on the result screen.
 */
package com.drateto.android.bk.tcb.sslotp.service.otp;

import android.content.DialogInterface;

import com.drateto.android.bk.tcb.sslotp.message.SslotpState;
import com.drateto.android.bk.tcb.sslotp.message.StarterHolder;

class ResultResetDismissListener implements DialogInterface.OnClickListener {
   final SSLOTPatOTPServicesResult result;

   ResultResetDismissListener(SSLOTPatOTPServicesResult result) {
      this.result = result;
   }

   public void onClick(DialogInterface dialog, int which) {
      dialog.dismiss();
      // The type is set first, so it already reads Devicebundle when openDeviceBindingQuery runs.
      SslotpState.getInstance().setTransactionType(StarterHolder.TransactionType.Devicebundle);
      this.result.openDeviceBindingQuery();
   }
}
