/*
 * Delivers each reply message to AbstractMultiListActivity. In interim mode the message first goes
 * to onInterimResult and then still passes through the error check. An error is shown by
 * handleErrorData, which hides loading itself. Otherwise onMessageReceived runs before
 * hideLoading, so the loading view stays up while the subclass handles the data.
 */
package com.drateto.android.bk.mobilebank.base;

import android.os.Handler;
import android.os.Message;

class ResultHandler
  extends Handler
{
  final AbstractMultiListActivity activity;
  
  ResultHandler(AbstractMultiListActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void handleMessage(Message message)
  {
    if (this.activity.interimMode) {
      this.activity.onInterimResult(message.what, message.obj);
    }
    if (!this.activity.handleErrorData(message.obj))
    {
      this.activity.onMessageReceived(message.what, message.obj);
      this.activity.hideLoading();
    }
  }
}
