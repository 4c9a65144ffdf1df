/*
 * Dialog button that sends code 11 to the certificate flow's handler, so ProgressHandler closes
 * the flow instead of this listener.
 */
package com.drateto.android.bk.tcb;

import android.content.DialogInterface;

class ShutdownListener implements DialogInterface.OnClickListener {
  final CertApplyFlow certificateActivity;
  
  ShutdownListener(CertApplyFlow certificateView) {
    this.certificateActivity = certificateView;
  }
  
  public void onClick(DialogInterface dialog, int which) {
    certificateActivity.handler.sendMessage(certificateActivity.handler.obtainMessage(11));
  }
}
