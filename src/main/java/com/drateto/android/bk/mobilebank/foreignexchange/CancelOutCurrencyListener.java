/*
 * Handles cancellation of the out-currency dialog the same way: submitted goes back to false, so
 * SelectOutCurrencyListener then reads selectedIndex instead of selectedType, the view becomes
 * clickable and the dialog closes.
 */
package com.drateto.android.bk.mobilebank.foreignexchange;

import android.content.DialogInterface;
import android.widget.TextView;

class CancelOutCurrencyListener implements DialogInterface.OnCancelListener {
    final ForeignToTwTransfer transfer;
    private final TextView view;

    CancelOutCurrencyListener(ForeignToTwTransfer transfer, TextView view) {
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
