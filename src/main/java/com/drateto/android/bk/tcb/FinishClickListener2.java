/*
 * Dialog button listener that finishes the welcome activity without dismissing the dialog itself.
 */
package com.drateto.android.bk.tcb;

import android.content.DialogInterface;

class FinishClickListener2 implements DialogInterface.OnClickListener {
  final Welcome welcome;
  
  FinishClickListener2(Welcome welcome) {
    this.welcome = welcome;
  }
  
  public void onClick(DialogInterface dialog, int which) {
    welcome.finish();
  }
}
