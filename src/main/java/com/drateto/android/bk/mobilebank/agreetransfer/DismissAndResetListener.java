/*
 * Dialog button handler that dismisses the dialog and then asks TabNavigator to refresh the
 * current tab once the notice has been acknowledged.
 */
package com.drateto.android.bk.mobilebank.agreetransfer;

import android.content.DialogInterface;

import com.drateto.android.bk.tcb.TabNavigator;

class DismissAndResetListener implements DialogInterface.OnClickListener {

    final AgreeTransferHandler owner;

    DismissAndResetListener(AgreeTransferHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        TabNavigator.refreshCurrentTab();
    }
}
