/*
 * Reissues the current ActivityDataLoader request when asked to retry.
 */
package com.drateto.android.bk.tcb.ui;

import android.os.Handler;
import android.os.Message;

class ActivityRetryHandler extends Handler {

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            // Only messages whose what is 6666660 trigger a reload from the loader's static
            // activity, listener and data; all others are ignored.
            case 6666660:
                // retry the request
                ActivityDataLoader.loadData(ActivityDataLoader.activity, ActivityDataLoader.requestListener, ActivityDataLoader.requestData);
                break;
        }        
    }
}
