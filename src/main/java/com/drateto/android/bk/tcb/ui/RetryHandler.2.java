package com.drateto.android.bk.tcb.ui;

import android.os.Handler;
import android.os.Message;

/**
 * Resends the current request when loadDataAsync reports message code 6666660; other codes are
 * ignored.
 */
class RetryHandler extends Handler {

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 6666660:
                // retry the request
                DataLoader.loadData(DataLoader.activity, DataLoader.requestListener, DataLoader.requestData);
                break;
        }        
    }
}
