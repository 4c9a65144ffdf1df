/*
 * Dismisses the dialog, has the starter refresh its state, then posts message 6666665 if a handler
 * was given. Unlike the similar listeners, it never calls navigateService.
 */
package com.drateto.android.bk.tcb;

import android.content.DialogInterface;
import android.os.Handler;

class LogoutNotifyListener implements DialogInterface.OnClickListener {
    final Starter starter;
    private final Handler handler;

    LogoutNotifyListener(Starter starter, Handler handler) {
        this.starter = starter;
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
        dialog.dismiss();
        starter.refreshState();
        if (handler != null) {
            handler.sendEmptyMessage(6666665);
        }
    }
}
