/*
 * Closes the transfer screen from any button of the dialog it is attached to; which is ignored, so
 * every button leads to the dialog being dismissed and finish being called.
 */
package com.drateto.android.bk.mobilebank.foreignexchange;

import android.content.DialogInterface;

class ConfirmExitListener implements DialogInterface.OnClickListener {
    final ForeignToTwTransfer transfer;

    ConfirmExitListener(ForeignToTwTransfer transfer) {
        this.transfer = transfer;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog is dismissed before the screen closes.
        dialog.dismiss();
        transfer.finish();
    }
}
