/*
 * Dialog button handler for AgreeTransferHandler2's code-1 notice: it dismisses the dialog, then
 * calls TabNavigator.refreshCurrentTab, and leaves the transfer screen's fields untouched.
 */
package com.drateto.android.bk.mobilebank.agreetransfer;

import android.content.DialogInterface;

import com.drateto.android.bk.tcb.TabNavigator;

class ErrorDismissListener implements DialogInterface.OnClickListener {
    final AgreeTransferHandler2 owner;

    ErrorDismissListener(AgreeTransferHandler2 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        TabNavigator.refreshCurrentTab();
    }
}
