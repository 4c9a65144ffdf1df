/*
 * Dialog button that exits the app: the welcome screen cleans up first, then the current process
 * is killed outright.
 */
package com.drateto.android.bk.tcb;

import android.content.DialogInterface;

class ExitDialogListener2 implements android.content.DialogInterface.OnClickListener {
  final Welcome welcome;
  
  ExitDialogListener2(Welcome welcome) {
    this.welcome = welcome;
  }
  
  public void onClick(DialogInterface dialog, int which) {
    welcome.cleanUpBeforeExit();
    android.os.Process.killProcess(android.os.Process.myPid());
  }
}
