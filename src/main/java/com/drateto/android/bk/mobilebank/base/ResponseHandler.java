/*
 * Handler that delivers reply messages to a BaseDataActivity. It calls onProgressResponse first
 * when notifyOnResponse is set; for a reply that handleError does not consume, it then calls
 * onResponse and dismisses the progress dialog.
 */
package com.drateto.android.bk.mobilebank.base;

import android.os.Handler;
import android.os.Message;

class ResponseHandler extends Handler {
    final BaseDataActivity activity;

    ResponseHandler(BaseDataActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (activity.notifyOnResponse) {
            activity.onProgressResponse(msg.what, msg.obj);
        }

        if (!activity.handleError(msg.obj)) {
            activity.onResponse(msg.what, msg.obj);
            activity.dismissProgress();
        }
    }
}
