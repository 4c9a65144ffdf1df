/*
 * Passes each message to the activity's handleMessage, and opens the cancel-confirm screen only
 * when that returns true and the message code is 88881051.
 */
package com.drateto.android.bk.mobilebank.funds.forwardsearch;

import android.os.Handler;
import android.os.Message;

class DetailListHandler extends Handler {
    final FundForwardDetailList activity;

    DetailListHandler(FundForwardDetailList activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (activity.handleMessage(activity.handler, msg)) {
            if (msg.what == 88881051)
                activity.goToCancelConfirm();
        }
    }
}
