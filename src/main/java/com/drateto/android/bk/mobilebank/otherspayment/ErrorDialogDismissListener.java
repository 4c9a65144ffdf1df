/*
 * Dialog button listener that, for any button pressed, first dismisses the dialog and then
 * refreshes the current tab through TabNavigator.
 */
package com.drateto.android.bk.mobilebank.otherspayment;

import android.content.DialogInterface;

import com.drateto.android.bk.tcb.TabNavigator;

class ErrorDialogDismissListener implements DialogInterface.OnClickListener {
    ErrorDialogDismissListener(WaterFeeHandler2 host) {
        this.paymentHost = host;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        TabNavigator.refreshCurrentTab();
    }

    final WaterFeeHandler2 paymentHost;
}
