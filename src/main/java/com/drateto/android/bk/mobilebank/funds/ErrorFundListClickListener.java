/*
 * Confirm handler for the ERR1C102 dialog built in FundErrorHandler.handleFundError. It dismisses
 * the dialog, refreshes the current tab through TabNavigator and then starts FundList from the
 * given activity, with the refresh coming before the new activity starts.
 */
package com.drateto.android.bk.mobilebank.funds;

import android.content.DialogInterface;
import android.content.Intent;

import com.drateto.android.bk.tcb.TabNavigator;
import com.drateto.android.phone.app.childactivity.ChildActivity;

class ErrorFundListClickListener implements DialogInterface.OnClickListener {
    final FundErrorHandler errorHandler;
    private final ChildActivity activity;

    ErrorFundListClickListener(FundErrorHandler errorHandler, ChildActivity activity) {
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
