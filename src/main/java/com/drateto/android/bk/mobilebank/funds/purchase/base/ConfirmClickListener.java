/*
 * Routes clicks on the confirm screen. The nav back button and cancel both call onBack, and
 * confirm calls onConfirm; cancel and confirm play the fade animation first.
 */
package com.drateto.android.bk.mobilebank.funds.purchase.base;

import android.content.Context;
import android.view.View;

import com.drateto.android.bk.mobilebank.base.ViewClickListener;
import com.drateto.android.bk.tcb.R;

class ConfirmClickListener extends ViewClickListener {

  final BaseConfirmActivity activity;

  ConfirmClickListener(BaseConfirmActivity activity, Context context) {
    super(context);
    this.activity = activity;
  }

  @Override
  protected boolean onViewClicked(View v) {
    switch (v.getId()) {
      case R.id.phone_tab_navbar_left_button:
        activity.onBack();
        break;
        
      case R.id.cancel:
        playFadeAnimation(v);
        activity.onBack();
        break;
        
      case R.id.confirm:
        playFadeAnimation(v);
        activity.onConfirm();
        break;
    }
    // Returns true for every view, matched or not.
    return true;
  }
}
