/*
 * Dialog button handler that makes the given text view clickable and enabled again, then dismisses
 * the dialog; TransferTypeClickListener attaches it to its notice after disabling that view.
 */
package com.drateto.android.bk.mobilebank.otherservice;

import android.content.DialogInterface;
import android.widget.TextView;

class ReenableDismissListener implements DialogInterface.OnClickListener {
    final TransferTypeClickListener owner;
    private final TextView view;

    ReenableDismissListener(TransferTypeClickListener owner, TextView view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        view.setClickable(true);
        view.setEnabled(true);
        dialog.dismiss();
    }
}
