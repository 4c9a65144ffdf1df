/*
 * Reacts to a dialog being cancelled on the transfer screen: the transfer's submitted flag is
 * cleared, the given view is made clickable again and the dialog is dismissed.
 */
package com.drateto.android.bk.mobilebank.foreignexchange;

import android.content.DialogInterface;
import android.widget.TextView;

class CancelInCurrencyListener implements DialogInterface.OnCancelListener {
    final ForeignToTwTransfer transfer;
    private final TextView view;

    CancelInCurrencyListener(ForeignToTwTransfer transfer, TextView view) {
        this.transfer = transfer;
        this.view = view;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        transfer.submitted = false;
        view.setClickable(true);
        dialog.dismiss();
    }
}
