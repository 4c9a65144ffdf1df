/*
 * Dialog button handler that saves the Starter's current certificate error count, marks the
 * session as timed out, dismisses the dialog and returns the user to certificate input.
 */
package com.drateto.android.bk.tcb;

import android.content.DialogInterface;

import com.drateto.android.bk.conn.SessionInfo;

class CancelListener implements DialogInterface.OnClickListener {
    final ResponseHandler handler;

    CancelListener(ResponseHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        handler.starter.saveCertErrorCount(handler.starter.certErrorCount);
        SessionInfo.getInstance().markTimeout();
        dialog.dismiss();
        handler.starter.showCertificateInput();
    }
}
