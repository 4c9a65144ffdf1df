/*
 * Dialog button handler that only finishes the ResponseHandler's Starter, ignoring both the dialog
 * and which button was pressed.
 */
package com.drateto.android.bk.tcb;

import android.content.DialogInterface;

class FinishDialogListener implements DialogInterface.OnClickListener {
    final ResponseHandler handler;

    FinishDialogListener(ResponseHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        handler.starter.finish();
    }
}
