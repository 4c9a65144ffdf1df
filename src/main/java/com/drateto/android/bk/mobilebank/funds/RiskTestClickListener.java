/*
 * Confirm handler of the ERR1C103 risk test dialog from FundErrorHandler.showRiskTestDialog. It
 * dismisses the dialog, refreshes the current tab and then starts FundRiskTest from the given
 * activity.
 */
package com.drateto.android.bk.mobilebank.funds;

import android.content.DialogInterface;
import android.content.Intent;

import com.drateto.android.bk.mobilebank.funds.risktest.FundRiskTest;
import com.drateto.android.bk.tcb.TabNavigator;
import com.drateto.android.phone.app.childactivity.ChildActivity;

class RiskTestClickListener implements DialogInterface.OnClickListener {
    private final ChildActivity activity;

    RiskTestClickListener(ChildActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        TabNavigator.refreshCurrentTab();
        activity.startActivity(new Intent(activity, FundRiskTest.class));
    }
}
