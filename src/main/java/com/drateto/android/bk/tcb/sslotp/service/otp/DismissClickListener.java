/*
 * Dialog button listener that only dismisses the dialog; the ConfirmClickListener it stores is
 * never read here.
 */
package com.drateto.android.bk.tcb.sslotp.service.otp;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {
   final ConfirmClickListener host;

   DismissClickListener(ConfirmClickListener host) {
      this.host = host;
   }

   public void onClick(DialogInterface dialog, int which) {
      dialog.dismiss();
   }
}
