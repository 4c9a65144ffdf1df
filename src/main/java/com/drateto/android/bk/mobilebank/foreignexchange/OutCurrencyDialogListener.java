/*
 * Records an amount-type pick from a dialog on the transfer screen. Only dialogType 1 stores the
 * index, shows the formatted name and keeps the matching code in emptyText; every other type just
 * re-enables the view and closes the dialog.
 */
package com.drateto.android.bk.mobilebank.foreignexchange;

import android.content.DialogInterface;
import android.widget.TextView;

import com.drateto.android.bk.tcb.ui.AmountFormatter;

class OutCurrencyDialogListener implements DialogInterface.OnClickListener {
    
    private final String[] names;
    private final int dialogType;
    private final TextView view;
    private final String[] codes;

    OutCurrencyDialogListener(ForeignToTwTransfer transfer, String[] names, int dialogType, TextView view, String[] codes) {
        this.transfer = transfer;
        this.names = names;
        this.dialogType = dialogType;
        this.view = view;
        this.codes = codes;
    }

    final ForeignToTwTransfer transfer;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // A null names array returns at once, leaving the view's clickability and the open dialog
        // as they were.
        if (names == null) {
            return;
        }

        switch (dialogType) {
            case 1:
                transfer.selectedAmountType = which;
                view.setText(AmountFormatter.formatDateOrEmpty(names[transfer.selectedAmountType]));
                // codes must be at least as long as names; emptyText is later copied into
                // currencyCode of the confirm data.
                transfer.emptyText = codes[which];// 賣出或買入外幣代號 for showing
                break;

            default:
                break;
        }
        view.setClickable(true);
        dialog.dismiss();
    }
}
