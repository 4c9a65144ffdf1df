/*
 * Dialog button handler that dismisses the dialog, clears the shared session singleton and
 * finishes the handler's Starter, leaving the current flow.
 */
package com.drateto.android.bk.tcb;

import android.content.DialogInterface;

import com.drateto.android.bk.conn.SessionInfo;

class BackClickListener implements DialogInterface.OnClickListener {
    final ResponseHandler handler;

    BackClickListener(ResponseHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        SessionInfo.getInstance().reset();
        handler.starter.finish();
    }
}
