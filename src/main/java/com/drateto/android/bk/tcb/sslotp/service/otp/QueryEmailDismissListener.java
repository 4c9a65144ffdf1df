/*
 * Button of the empty-email warning shown during Add; it only dismisses the dialog, so the user
 * can fill in the email field.
 */
package com.drateto.android.bk.tcb.sslotp.service.otp;

import android.content.DialogInterface;

class QueryEmailDismissListener implements DialogInterface.OnClickListener {
   final QueryClickListener query;

   QueryEmailDismissListener(QueryClickListener query) {
      this.query = query;
   }

   public void onClick(DialogInterface dialog, int which) {
      dialog.dismiss();
   }
}
