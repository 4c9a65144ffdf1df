/*
 * Retry button for a failed welcome query: dismisses the dialog, then reruns the FB000601 query
 * when Welcome.fb000601Enabled is set and the F1000103 query otherwise.
 */
package com.drateto.android.bk.tcb;

import android.content.DialogInterface;

class RetryClickListener implements android.content.DialogInterface.OnClickListener {
  final WelcomeHandler welcomeHandler;
  
  RetryClickListener(WelcomeHandler welcomeHandler) {
    this.welcomeHandler = welcomeHandler;
  }
  
  public void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
    if (Welcome.fb000601Enabled) {
      welcomeHandler.welcome.queryFb000601();
    } else {
      welcomeHandler.welcome.queryF1000103();
    } 
  }
}
