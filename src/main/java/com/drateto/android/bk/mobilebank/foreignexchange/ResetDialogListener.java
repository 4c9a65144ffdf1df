package com.drateto.android.bk.mobilebank.foreignexchange;

import android.content.DialogInterface;

/**
 * 重置流程對話框監聽器
 */
class ResetDialogListener implements DialogInterface.OnClickListener {
    final TwToForeignTransfer owner;

    ResetDialogListener(TwToForeignTransfer parent) {
        owner = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog is dismissed before the form is reset.
        dialog.dismiss();
        owner.resetForm();
    }
}
