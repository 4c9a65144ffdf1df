/*
 * Handles the result screen's return button: it plays the fade animation, then calls
 * backToFundList, whichever view it is attached to.
 */
package com.drateto.android.bk.mobilebank.funds.purchase.base;

import android.content.Context;
import android.view.View;

import com.drateto.android.bk.mobilebank.base.ViewClickListener;

class ReturnClickListener extends ViewClickListener {

  final BaseResultActivity activity;

  ReturnClickListener(BaseResultActivity activity, Context context) {
    super(context);
    this.activity = activity;
  }

  @Override
  protected boolean onViewClicked(View v) {
    playFadeAnimation(v);
    activity.backToFundList();
    return true;
  }
}
