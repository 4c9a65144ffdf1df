/*
 * Dismisses the dialog and acts further only when the constructor's success flag was true. In that
 * case it shows progress, sends the FD000401 request with the session's auth token and PIN code,
 * and then posts message 6666662 if a handler exists.
 */
package com.drateto.android.bk.tcb;

import android.content.DialogInterface;
import android.os.Handler;

import com.drateto.android.bk.conn.SessionInfo;

class CsrSubmitListener implements DialogInterface.OnClickListener {
    final Starter starter;
    private final boolean loginSuccess;
    private final Handler handler;

    CsrSubmitListener(Starter starter, boolean success, Handler handler) {
        this.starter = starter;
        this.loginSuccess = success;
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
        dialog.dismiss();
        if (loginSuccess) {
            starter.showDefaultProgress();
            String encCode = SessionInfo.getInstance().getAuthToken();
            String keep = SessionInfo.getInstance().getPinCode();
            // The request is started before the handler message is queued.
            starter.requestFD000401(encCode, keep);
            if (handler != null) {
                handler.sendEmptyMessage(6666662);
            }
        }
    }
}
