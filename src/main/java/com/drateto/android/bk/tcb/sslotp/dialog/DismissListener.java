/*
 * Dialog click listener that only dismisses the dialog; SslOtpBaseActivity uses it as the cancel
 * action of its confirmation dialog.
 */
package com.drateto.android.bk.tcb.sslotp.dialog;

import android.content.DialogInterface;

class DismissListener implements android.content.DialogInterface.OnClickListener {
  final SslOtpBaseActivity owner;

  DismissListener(SslOtpBaseActivity owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
  }
}
