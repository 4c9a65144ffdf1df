/*
 * Forwards a reply in msg.obj to listener.confirm.showResult; messages with a null obj are
 * ignored, and a non-null obj must be an FG000406 or the cast throws ClassCastException.
 */
package com.drateto.android.bk.mobilebank.otherservice;

import android.os.Handler;
import android.os.Message;

import com.drateto.android.bk.object.FG000406;

class AgreeTransferResultHandler extends Handler {
    final ConfirmClickListener listener;

    AgreeTransferResultHandler(ConfirmClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.obj != null) {
            FG000406 reply = (FG000406) msg.obj;
            if (reply != null) {
                listener.confirm.showResult(reply);
            }
        }
    }
}
