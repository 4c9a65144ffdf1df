/*
 * Dialog button callback for the tuition no-debit-account alert: it dismisses the dialog and then
 * finishes the tuition activity held by the handler.
 */
package com.drateto.android.bk.mobilebank.otherspayment;

import android.content.DialogInterface;

class TuitionAlertListener implements DialogInterface.OnClickListener {
    final TuitionHandler handler;

    TuitionAlertListener(TuitionHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        this.handler.activity.finish();
    }
}
