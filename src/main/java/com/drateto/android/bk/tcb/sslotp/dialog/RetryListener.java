/*
 * Dialog click listener for the fallback error dialog: it dismisses the dialog first, then asks
 * the owning SslOtpBaseActivity to finishBySystem.
 */
package com.drateto.android.bk.tcb.sslotp.dialog;

import android.content.DialogInterface;

class RetryListener implements android.content.DialogInterface.OnClickListener {
  final SslOtpBaseActivity owner;

  RetryListener(SslOtpBaseActivity owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
    this.owner.finishBySystem();
  }
}
