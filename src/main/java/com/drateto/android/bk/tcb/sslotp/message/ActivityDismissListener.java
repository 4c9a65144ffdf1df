/*
 * Dialog click listener that first dismisses the dialog, then calls checkServiceStates on its
 * SslotpState with the stored activity and the value 2.
 */
package com.drateto.android.bk.tcb.sslotp.message;

import android.app.Activity;
import android.content.DialogInterface;

class ActivityDismissListener implements DialogInterface.OnClickListener {
  final SslotpState state;
  private final Activity activity;

  ActivityDismissListener(SslotpState state, Activity activity) {
    this.state = state;
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
    state.checkServiceStates(this.activity, 2);
  }
}
