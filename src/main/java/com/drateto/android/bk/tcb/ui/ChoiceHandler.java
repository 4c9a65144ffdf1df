/*
 * Serves as the Switcher callback in SingleChoiceDialog and stores each message's what as the
 * shared selected index, which is read on confirm.
 */
package com.drateto.android.bk.tcb.ui;

import android.os.Handler;
import android.os.Message;

class ChoiceHandler extends Handler {
    @Override
    public void handleMessage(Message msg) {
        SingleChoiceDialog.selectedIndex = msg.what;
    }
}
