/*
 * Dialog button handler that restores the view's clickable and enabled state, then dismisses;
 * TransferModeClickListener attaches it to the notice shown when no agreed in-account exists.
 */
package com.drateto.android.bk.mobilebank.agreetransfer;

import android.content.DialogInterface;
import android.widget.TextView;

class ReenableViewListener implements DialogInterface.OnClickListener {
    final TransferModeClickListener owner;
    private final TextView view;

    ReenableViewListener(TransferModeClickListener owner, TextView view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.view.setClickable(true);
        this.view.setEnabled(true);
        dialog.dismiss();
    }
}
