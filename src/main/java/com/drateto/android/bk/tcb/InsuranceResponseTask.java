package com.drateto.android.bk.tcb;

import com.drateto.android.bk.object.IData;

/**
 * Posted task that hands a telegram reply to the insurance screen on the UI thread.
 */
class InsuranceResponseTask implements Runnable {
  final TCBInsurance insurance;
  final IData data;
  
  /**
   * The reply is held until the task runs and is then passed on unchanged.
   */
  InsuranceResponseTask(TCBInsurance insurance, IData data) {
    this.insurance = insurance;
    this.data = data;
  }
  
  public void run() {
    insurance.handleResponse(data);
  }
}
