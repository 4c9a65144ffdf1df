/*
 * Positive-button callback for the water fee no-debit-account alert: it dismisses the dialog and
 * then finishes the activity, leaving the payment screen.
 */
package com.drateto.android.bk.mobilebank.otherspayment;

import android.content.DialogInterface;

class WaterFeeDismissListener implements DialogInterface.OnClickListener {
    final WaterFeeHandler2 handler;

    WaterFeeDismissListener(WaterFeeHandler2 handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        this.handler.activity.finish();
    }
}
