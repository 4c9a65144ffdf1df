/*
 * Dialog button handler that closes the dialog, then asks TabNavigator to refresh the current tab.
 */
package com.drateto.android.bk.tcb.ui;

import android.content.DialogInterface;

import com.drateto.android.bk.tcb.TabNavigator;

class BackClickListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        TabNavigator.refreshCurrentTab();
    }
}
