/*
 * Acknowledge handler for the single-button dialog that FundErrorHandler.showErrorMessage shows
 * for ERR1C101 and ERR1C105. It dismisses the dialog, refreshes the current tab and then starts
 * FundList from the given activity, so the user lands back on the fund list.
 */
package com.drateto.android.bk.mobilebank.funds;

import android.content.DialogInterface;
import android.content.Intent;

import com.drateto.android.bk.tcb.TabNavigator;
import com.drateto.android.phone.app.childactivity.ChildActivity;

class FundErrorDialogListener implements DialogInterface.OnClickListener {
    final FundErrorHandler errorHandler;
    private final ChildActivity activity;

    FundErrorDialogListener(FundErrorHandler errorHandler, ChildActivity activity) {
        this.errorHandler = errorHandler;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        TabNavigator.refreshCurrentTab();
        activity.startActivity(new Intent(activity, FundList.class));
    }
}
