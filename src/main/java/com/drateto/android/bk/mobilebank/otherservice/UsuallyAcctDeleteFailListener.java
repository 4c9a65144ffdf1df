/*
 * Button handler for the dialog UsuallyAcctHandler shows when a delete-path response (isChanged)
 * has a result other than "0"; it dismisses the dialog and refreshes the current tab.
 */
package com.drateto.android.bk.mobilebank.otherservice;

import android.content.DialogInterface;

import com.drateto.android.bk.tcb.TabNavigator;

class UsuallyAcctDeleteFailListener implements DialogInterface.OnClickListener {
    UsuallyAcctDeleteFailListener(UsuallyAcctHandler owner){
        this.owner = owner;
    }

    final UsuallyAcctHandler owner;

    @Override
    public void onClick(DialogInterface dialog, int which){
        dialog.dismiss();
        TabNavigator.refreshCurrentTab();
    }
}
