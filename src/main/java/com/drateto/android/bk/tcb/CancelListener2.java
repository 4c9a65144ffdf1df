/*
 * On dialog cancellation, dismisses the dialog and finishes the handler's welcome activity, the
 * same steps as CancelClickListener.
 */
package com.drateto.android.bk.tcb;

import android.content.DialogInterface;

class CancelListener2 implements android.content.DialogInterface.OnCancelListener {
  final WelcomeHandler welcomeHandler;
  
  CancelListener2(WelcomeHandler welcomeHandler) {
    this.welcomeHandler = welcomeHandler;
  }
  
  public void onCancel(DialogInterface dialog) {
    dialog.dismiss();
    welcomeHandler.welcome.finish();
  }
}
