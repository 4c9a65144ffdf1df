package com.drateto.android.bk.mobilebank.foreignexchange;

import android.content.DialogInterface;

import com.drateto.android.bk.tcb.TabNavigator;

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
        // The dialog is dismissed before the tab (and its form) is reloaded.
        dialog.dismiss();
        TabNavigator.refreshCurrentTab();
    }
}
