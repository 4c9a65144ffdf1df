/*
 * Dismisses the dialog, then either posts message 6666669 to the handler or, when there is no
 * handler, calls navigateService. The argument it passes is therefore always false.
 */
package com.drateto.android.bk.tcb;

import android.content.DialogInterface;
import android.os.Handler;

class RetryDialogListener implements DialogInterface.OnClickListener {
    final Starter starter;
    private final Handler handler;

    RetryDialogListener(Starter starter, Handler handler) {
        this.starter = starter;
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
        dialog.dismiss();
        if (handler != null) {
            handler.sendEmptyMessage(6666669);
        } else {
            starter.navigateService(handler != null);
        }
    }
}
