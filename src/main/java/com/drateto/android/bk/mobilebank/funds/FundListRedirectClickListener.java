/*
 * Cancel handler of the continue dialog from FundErrorHandler.showContinueErrorDialog. Instead of
 * going on to an agreement screen, it dismisses the dialog, refreshes the current tab and starts
 * FundList from the given activity.
 */
package com.drateto.android.bk.mobilebank.funds;

import android.content.DialogInterface;
import android.content.Intent;

import com.drateto.android.bk.tcb.TabNavigator;
import com.drateto.android.phone.app.childactivity.ChildActivity;

class FundListRedirectClickListener implements DialogInterface.OnClickListener {
    final FundErrorHandler errorHandler;
    private final ChildActivity activity;

    FundListRedirectClickListener(FundErrorHandler errorHandler, ChildActivity activity) {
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
