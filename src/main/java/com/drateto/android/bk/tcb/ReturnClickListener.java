/*
 * Dialog button handler that dismisses the dialog, resets the shared session and finishes the
 * Starter; ResponseHandler uses it for reply types it does not recognise.
 */
package com.drateto.android.bk.tcb;

import android.content.DialogInterface;

import com.drateto.android.bk.conn.SessionInfo;

class ReturnClickListener implements DialogInterface.OnClickListener {
    final ResponseHandler handler;

    ReturnClickListener(ResponseHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        SessionInfo.getInstance().reset();
        handler.starter.finish();
    }
}
