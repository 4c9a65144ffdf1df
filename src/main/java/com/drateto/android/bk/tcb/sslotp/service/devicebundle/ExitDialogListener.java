/*
 * Positive button handler of the cancel confirmation raised by QueryClickListener: it closes the
 * dialog first and then asks TabNavigator to refresh the current tab.
 */
package com.drateto.android.bk.tcb.sslotp.service.devicebundle;

import android.content.DialogInterface;

import com.drateto.android.bk.tcb.TabNavigator;

class ExitDialogListener implements DialogInterface.OnClickListener{
    final QueryClickListener outer;

    ExitDialogListener(QueryClickListener outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        TabNavigator.refreshCurrentTab();
    }
}
