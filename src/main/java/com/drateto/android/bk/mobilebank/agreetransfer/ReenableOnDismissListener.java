/*
 * Dialog button handler that dismisses first and then re-enables the view;
 * TransferModeClickListener uses it when no in-account category radio is checked, after it has
 * disabled that view.
 */
package com.drateto.android.bk.mobilebank.agreetransfer;

import android.content.DialogInterface;
import android.widget.TextView;

class ReenableOnDismissListener implements DialogInterface.OnClickListener {
    final TransferModeClickListener owner;
    private final TextView view;

    ReenableOnDismissListener(TransferModeClickListener owner, TextView view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        this.view.setClickable(true);
        this.view.setEnabled(true);
    }
}
