/*
 * Receives the delayed message that ViewClickListener sends after a handled click, and makes the
 * last pressed view enabled and clickable again. It does nothing if no view has been pressed.
 */
package com.drateto.android.bk.mobilebank.base;

import android.os.Handler;
import android.os.Message;

class ReenableHandler
  extends Handler
{
  final ViewClickListener listener;
  
  ReenableHandler(ViewClickListener listener)
  {
    this.listener = listener;
  }
  
  @Override
  public void handleMessage(Message message)
  {
    if (this.listener.pressedView != null)
    {
      this.listener.pressedView.setEnabled(true);
      this.listener.pressedView.setClickable(true);
    }
  }
}
