/*
 * Dialog button handler that runs after certificate deletion succeeds. It marks the session timed
 * out and logged out, clears the transaction type, disables scanning, zeroes and saves the error
 * count, then dismisses the dialog and finishes the Starter.
 */
package com.drateto.android.bk.tcb;

import android.content.DialogInterface;

import com.drateto.android.bk.conn.SessionInfo;

class ResetPasswordListener implements DialogInterface.OnClickListener {
    final ResponseHandler handler;

    ResetPasswordListener(ResponseHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        SessionInfo.getInstance().markTimeout();
        SessionInfo.getInstance().setLoggedIn(false);
        (SessionInfo.getInstance()).setTransactionType("");
        SessionInfo.getInstance().setScanEnabled(false);
        handler.starter.certErrorCount = 0;   //重置用戶輸入密碼錯誤次數
        handler.starter.saveCertErrorCount(handler.starter.certErrorCount);
        dialog.dismiss();
        handler.starter.finish();
    }
}
