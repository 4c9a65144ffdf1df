package com.drateto.android.bk.mobilebank.base;

import android.view.View;

/**
 * Forwards every click to the activity's handleClick.
 */
class ButtonClickForwarder
  implements View.OnClickListener
{
  final MobileBankListActivity activity;
  
  ButtonClickForwarder(MobileBankListActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View view)
  {
    this.activity.handleClick(view);
  }
}
