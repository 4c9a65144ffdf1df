/*
 * Leave button of the query screen's cancel dialog: it closes the dialog, then calls
 * TabNavigator.refreshCurrentTab, as the info screen's cancel button does.
 */
package com.drateto.android.bk.tcb.sslotp.service.otp;

import android.content.DialogInterface;

import com.drateto.android.bk.tcb.TabNavigator;

class QueryExitDismissListener implements DialogInterface.OnClickListener {
   final QueryClickListener query;

   QueryExitDismissListener(QueryClickListener query) {
      this.query = query;
   }

   public void onClick(DialogInterface dialog, int which) {
      dialog.dismiss();
      TabNavigator.refreshCurrentTab();
   }
}
