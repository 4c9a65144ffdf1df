/*
 * Dialog button handler that marks the session as timed out, dismisses the dialog and returns the
 * Starter to certificate input, leaving the error count unchanged.
 */
package com.drateto.android.bk.tcb;

import android.content.DialogInterface;

import com.drateto.android.bk.conn.SessionInfo;

class DismissAndExitListener implements DialogInterface.OnClickListener {
    final ResponseHandler handler;

    DismissAndExitListener(ResponseHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        SessionInfo.getInstance().markTimeout();
        dialog.dismiss();
        handler.starter.showCertificateInput();
    }
}
