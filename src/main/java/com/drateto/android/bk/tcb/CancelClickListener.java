/*
 * Dialog button listener that closes the dialog and then finishes the welcome activity, which it
 * reaches through the handler's welcome field.
 */
package com.drateto.android.bk.tcb;

import android.content.DialogInterface;

class CancelClickListener implements android.content.DialogInterface.OnClickListener {
  final WelcomeHandler welcomeHandler;
  
  CancelClickListener(WelcomeHandler welcomeHandler) {
    this.welcomeHandler = welcomeHandler;
  }
  
  public void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
    welcomeHandler.welcome.finish();
  }
}
