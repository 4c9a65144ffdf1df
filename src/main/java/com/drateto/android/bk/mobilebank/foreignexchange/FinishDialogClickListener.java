/*
 * Dismisses the dialog and finishes the transfer activity; the handler attaches it to the notice
 * shown when no outgoing or incoming account exists.
 */
package com.drateto.android.bk.mobilebank.foreignexchange;

import android.content.DialogInterface;

class FinishDialogClickListener implements DialogInterface.OnClickListener {

    final ForeignToTwTransferHandler handler;

    FinishDialogClickListener(ForeignToTwTransferHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        handler.activity.finish();
    }
}
