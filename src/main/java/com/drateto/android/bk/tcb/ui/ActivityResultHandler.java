/*
 * Receives the replies that ActivityDataLoader.onResponse posts and decides whether they reach the
 * screen's result handler.
 */
package com.drateto.android.bk.tcb.ui;

import android.os.Handler;
import android.os.Message;

import com.drateto.android.bk.object.IData;

class ActivityResultHandler extends Handler {
    
    final ActivityDataLoader owner;
    
    ActivityResultHandler(ActivityDataLoader owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        boolean isError = owner.checkResult(msg.obj);
        // On error, checkResult has already hidden the progress dialog and shown a dialog. On
        // success, the data is copied into a new message, and it is dropped when no result handler
        // is set.
        if (!isError)
        {
            ActivityDataLoader.hideProgress();
            if (ActivityDataLoader.resultHandler != null) {
                Message m = Message.obtain();
                m.obj = (IData) msg.obj;
                ActivityDataLoader.resultHandler.sendMessage(m);
            }
        }
    }    
}
