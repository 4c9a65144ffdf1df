/*
 * Guards a view against repeat clicks: onClick disables the view, hides the soft keyboard when the
 * context is an Activity and passes the view to onViewClicked. When that returns true,
 * ReenableHandler enables the view 200 ms later. When it returns false, the view stays disabled
 * until other code enables it.
 */
package com.drateto.android.bk.mobilebank.base;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.animation.AlphaAnimation;

import com.drateto.android.bk.tcb.ui.ViewUtils;

public abstract class ViewClickListener
  implements View.OnClickListener
{
  View pressedView;
  private Handler reenableHandler = new ReenableHandler(this);
  private Context context;
  
  public ViewClickListener(Context context)
  {
    this.context = context;
  }
  
  private void dispatchClick(View view)
  {
    if (onViewClicked(view)) {
      this.reenableHandler.sendEmptyMessageDelayed(0, 200L);
    }
  }
  
  protected abstract boolean onViewClicked(View view);
  
  public void playFadeAnimation(View view)
  {
    // Fades in from half opacity over 500 ms, and with fill-after off the view returns to its
    // normal alpha when the animation ends.
    AlphaAnimation animation = new AlphaAnimation(0.5F, 1.2F);
    animation.setDuration(500L);
    animation.setFillEnabled(true);
    animation.setFillAfter(false);
    view.startAnimation(animation);
  }
  
  @Override
  public void onClick(View view)
  {
    // The view stays disabled until the delayed message re-enables it
    this.pressedView = view;
    this.pressedView.setEnabled(false);
    this.pressedView.setClickable(false);

    if ((this.context != null) && ((this.context instanceof Activity)))
      ViewUtils.hideSoftInput((Activity)this.context);
    dispatchClick(view);
  }
}
