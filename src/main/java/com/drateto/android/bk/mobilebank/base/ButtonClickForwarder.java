/*
 * Lets BaseMenuActivity attach one listener to both its certificate and logout buttons while
 * keeping the handling in its abstract onClick.
 */
package com.drateto.android.bk.mobilebank.base;

import android.view.View;

/**
 * Forwards every click to the activity's onClick.
 */
class ButtonClickForwarder
  implements View.OnClickListener
{
  final BaseMenuActivity activity;
  
  ButtonClickForwarder(BaseMenuActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View view)
  {
    this.activity.onClick(view);
  }
}
