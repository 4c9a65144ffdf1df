/*
 * Second button of the query screen's leave dialog; it only dismisses the dialog, so the user
 * stays on the query screen.
 */
package com.drateto.android.bk.tcb.sslotp.service.otp;

import android.content.DialogInterface;

class QueryCancelDismissListener implements DialogInterface.OnClickListener {
   final QueryClickListener query;

   QueryCancelDismissListener(QueryClickListener query) {
      this.query = query;
   }

   public void onClick(DialogInterface dialog, int which) {
      dialog.dismiss();
   }
}
