/*
 * Runnable that asks the insurance screen to request its banners again.
 */
package com.drateto.android.bk.tcb;

class InsuranceRefreshTask implements Runnable {
  final TCBInsurance insurance;
  
  InsuranceRefreshTask(TCBInsurance insurance) {
    this.insurance = insurance;
  }
  
  public void run() {
    insurance.requestBanners();
  }
}
