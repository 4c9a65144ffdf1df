/*
 * Delivers posted responses to a ConfirmBaseActivity. A message with a null obj is ignored and
 * leaves progress showing; otherwise progress and the dialog are dismissed before handleResponse
 * gets the object.
 */
package com.drateto.android.bk.mobilebank.base;

import android.os.Handler;
import android.os.Message;

import com.drateto.android.bk.tcb.ui.ActivityDataLoader;

class ConfirmHandler extends Handler {
    final ConfirmBaseActivity page;

    ConfirmHandler(ConfirmBaseActivity activity) {
        page = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.obj == null) {
            return;
        }

        ActivityDataLoader.hideProgress();
        page.dismissDialog();
        page.handleResponse(msg.obj);
    }
}
