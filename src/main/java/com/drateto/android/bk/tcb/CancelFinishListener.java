/*
 * Finishes the welcome activity when the dialog it is attached to is cancelled.
 */
package com.drateto.android.bk.tcb;

import android.content.DialogInterface;

class CancelFinishListener implements DialogInterface.OnCancelListener {
  final Welcome welcome;
  
  CancelFinishListener(Welcome welcome) {
    this.welcome = welcome;
  }
  
  public void onCancel(DialogInterface dialog) {
    welcome.finish();
  }
}
