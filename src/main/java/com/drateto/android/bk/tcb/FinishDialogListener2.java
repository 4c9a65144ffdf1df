/*
 * Dialog button listener that finishes the web view activity, ignoring which button was pressed.
 */
package com.drateto.android.bk.tcb;

import android.content.DialogInterface;

class FinishDialogListener2 implements android.content.DialogInterface.OnClickListener {
  final WebViewTcb webViewTcb;
  
  FinishDialogListener2(WebViewTcb webViewTcb) {
    this.webViewTcb = webViewTcb;
  }
  
  public void onClick(DialogInterface dialog, int which) {
    webViewTcb.finish();
  }
}
