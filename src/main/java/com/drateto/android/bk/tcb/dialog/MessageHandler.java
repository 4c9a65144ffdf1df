package com.drateto.android.bk.tcb.dialog;

import android.os.Handler;
import android.os.Message;

/**
 * Stores each message's what value in DialogHelper.selectedIndex.
 */
class MessageHandler extends Handler {
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        DialogHelper.selectedIndex = msg.what;
    }
}
