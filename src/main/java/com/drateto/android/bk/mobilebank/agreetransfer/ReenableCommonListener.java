/*
 * Dialog button handler that makes the view clickable and enabled again before dismissing, undoing
 * the disable TransferModeClickListener applies when no common in-account is set.
 */
package com.drateto.android.bk.mobilebank.agreetransfer;

import android.content.DialogInterface;
import android.widget.TextView;

class ReenableCommonListener implements DialogInterface.OnClickListener {
    final TransferModeClickListener owner;
    private final TextView view;

    ReenableCommonListener(TransferModeClickListener owner, TextView view) {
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
