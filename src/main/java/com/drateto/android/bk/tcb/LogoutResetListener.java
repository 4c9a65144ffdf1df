/*
 * Dialog button handler for the certificate-application success dialog: it dismisses the dialog,
 * resets the session transaction type and re-enables scanning when the header setting is on, and
 * then sends the Starter to its default navigation.
 */
package com.drateto.android.bk.tcb;

import android.content.DialogInterface;

import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.mobilebank.base.AppConfig;
import com.drateto.android.bk.mobilebank.depositsearch.MobileBank;

class LogoutResetListener implements DialogInterface.OnClickListener {
    final ResponseHandler handler;

    LogoutResetListener(ResponseHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (AppConfig.getShowHeader()) {
            // Only the M002 and M005 transaction types are reset here; any other type is left
            // unchanged.
            switch (SessionInfo.getInstance().getTransactionType()) {
            case M002:
                (SessionInfo.getInstance()).setTransactionType("");
                SessionInfo.getInstance().setScanEnabled(true);
                break;
            case M005:
                (SessionInfo.getInstance()).setTransactionType("");
                SessionInfo.getInstance().setScanEnabled(true);
                break;
            }
        }
        MobileBank.doNothing();
        handler.starter.navigateDefault();
    }
}
