/*
 * Dismisses the dialog and posts message 6666667 when a handler is present. It then calls
 * navigateService, passing true exactly when that message was posted.
 */
package com.drateto.android.bk.tcb;

import android.content.DialogInterface;
import android.os.Handler;

class ErrorNotifyListener implements DialogInterface.OnClickListener {
    final Starter starter;
    private final Handler handler;

    ErrorNotifyListener(Starter starter, Handler handler) {
        this.starter = starter;
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
        dialog.dismiss();
        if (handler != null) {
            handler.sendEmptyMessage(6666667);
        }
        starter.navigateService(handler != null);
    }
}
