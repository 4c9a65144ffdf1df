/*
 * Dismisses the insurance screen's init dialog once the banner reports visibility 0, which equals
 * View.VISIBLE; other values are ignored.
 */
package com.drateto.android.bk.tcb;

import vc.android.widget.transitionbanner.vcTransitionBanner;

class TransitionBannerListener implements vcTransitionBanner.OnBannerVisibilityListener {
  final TCBInsurance insurance;
  
  TransitionBannerListener(TCBInsurance insurance) {
    this.insurance = insurance;
  }
  
  public void onVisibilityChanged(int visibility) {
    if (visibility == 0)
      insurance.dismissInitDialog(); 
  }
}
