/*
 * Delivers the confirm reply. A message with a non-null obj hides the loader progress, dismisses
 * the dialog and calls handleResponse; messages with a null obj are ignored.
 */
package com.drateto.android.bk.mobilebank.funds.purchase.base;

import android.os.Handler;
import android.os.Message;

import com.drateto.android.bk.tcb.ui.DataLoader;

class ResultHandler extends Handler {

  final BaseConfirmActivity activity;

  ResultHandler(BaseConfirmActivity activity) {
    this.activity = activity;
  }

  @Override
  public void handleMessage(Message msg) {
    if (msg.obj != null) {
      DataLoader.hideProgress();
      activity.dismissDialog();
      activity.handleResponse(msg.obj);
    }
  }
}
