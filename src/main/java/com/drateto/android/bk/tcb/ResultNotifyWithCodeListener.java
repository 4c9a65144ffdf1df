/*
 * Dismisses the dialog and posts message 6666664 if a handler was supplied. It then calls
 * navigateService with a flag that is true exactly when the message was posted.
 */
package com.drateto.android.bk.tcb;

import android.content.DialogInterface;
import android.os.Handler;

class ResultNotifyWithCodeListener implements DialogInterface.OnClickListener {
    final Starter starter;
    private final Handler handler;

    ResultNotifyWithCodeListener(Starter starter, Handler handler) {
        this.starter = starter;
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
        dialog.dismiss();
        if (handler != null) {
            handler.sendEmptyMessage(6666664);
        }
        starter.navigateService(handler != null);
    }
}
