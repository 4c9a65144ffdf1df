/*
 * Response handler for InternetKeyPassRevise. It hides the progress indicator first, then lets
 * handleResult process msg.obj. When that returns false, it shows a confirm dialog whose button,
 * KeyPassRetryListener, closes the screen.
 */
package com.drateto.android.bk.mobilebank.otherservice;

import android.os.Handler;
import android.os.Message;

import com.drateto.android.bk.tcb.dialog.DialogHelper;

class KeyPassReviseHandler extends Handler {
    KeyPassReviseHandler(InternetKeyPassRevise owner) {
        this.owner = owner;
    }

    final InternetKeyPassRevise owner;

    @Override
    public void handleMessage(Message msg) {
        owner.dismissProgress();
        Object response = msg.obj;
        if (!owner.handleResult(response)) {
            DialogHelper.showConfirmDialog(owner, "", "", new KeyPassRetryListener(this));
        }
    }
}
