/*
 * Dismisses the empty-result dialog, then finishes the detail screen reached through the given
 * DetailHandler.
 */
package com.drateto.android.bk.mobilebank.funds.report;

import android.content.DialogInterface;

class DetailDialogListener implements DialogInterface.OnClickListener {
    final DetailHandler handler;

    DetailDialogListener(DetailHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        handler.detail.finish();
    }
}
