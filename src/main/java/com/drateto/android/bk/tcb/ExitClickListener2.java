/*
 * Click listener that logs, lets the insurance screen clean up, then kills the app's own process;
 * cleanup must come first.
 */
package com.drateto.android.bk.tcb;

import android.view.View;

import com.drateto.android.phone.util.Logger;

class ExitClickListener2 implements android.view.View.OnClickListener {
  final TCBInsurance insurance;
  
  ExitClickListener2(TCBInsurance insurance) {
    this.insurance = insurance;
  }
  
  public void onClick(View v) {
    Logger.debug("System Exit.");
    insurance.cleanUpBeforeExit();
    android.os.Process.killProcess(android.os.Process.myPid());
  }
}
