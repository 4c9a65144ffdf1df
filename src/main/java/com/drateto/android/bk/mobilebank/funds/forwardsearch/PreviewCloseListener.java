/*
 * Dialog button listener that dismisses the dialog, then closes the preview activity reached
 * through the handler's activity field.
 */
package com.drateto.android.bk.mobilebank.funds.forwardsearch;

import android.content.DialogInterface;

class PreviewCloseListener implements DialogInterface.OnClickListener {

    final PreviewResultHandler handler;

    PreviewCloseListener(PreviewResultHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        handler.activity.close();
    }
}
