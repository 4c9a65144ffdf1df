/*
 * Checks the replies that DataLoader.onResponse posts and passes the successful ones to the
 * screen's result handler.
 */
package com.drateto.android.bk.tcb.ui;

import android.os.Handler;
import android.os.Message;

import com.drateto.android.bk.mobilebank.funds.FundErrorHandler;
import com.drateto.android.bk.object.IData;
import com.drateto.android.phone.app.childactivity.ChildActivity;

class DataResultHandler extends Handler {
    
    final DataLoader owner;
    
    DataResultHandler(DataLoader owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        // FundErrorHandler decides whether the reply is an error for the shared activity, and on
        // error nothing more happens here. On success the progress dialog is hidden and the data
        // is copied into a new message, which is dropped when no result handler is set.
        boolean isError = FundErrorHandler.handleReturnCodeForActivity(msg.obj, DataLoader.activity);
        
        if (!isError) {
            DataLoader.hideProgress();
            if (DataLoader.resultHandler != null) {
                Message m = Message.obtain();
                m.obj = (IData) msg.obj;
                DataLoader.resultHandler.sendMessage(m);
            }
        }
    }    
}
