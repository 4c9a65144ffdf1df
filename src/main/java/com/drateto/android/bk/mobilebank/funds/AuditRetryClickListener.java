/*
 * Dismisses the dialog shown for an empty first audit page, then closes the FundBalanceAuditNotify
 * screen, which it reaches through the handler that built the dialog.
 */
package com.drateto.android.bk.mobilebank.funds;

import android.content.DialogInterface;

class AuditRetryClickListener implements DialogInterface.OnClickListener {
    final AuditResultHandler handler;

    AuditRetryClickListener(AuditResultHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        handler.notify.close();
    }
}
