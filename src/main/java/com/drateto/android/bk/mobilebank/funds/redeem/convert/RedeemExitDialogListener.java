/*
 * Dialog handler that leaves the convert flow: it dismisses the dialog, refreshes the current tab
 * and then starts FundList from the hosting activity.
 */
package com.drateto.android.bk.mobilebank.funds.redeem.convert;

import android.content.DialogInterface;
import android.content.Intent;

import com.drateto.android.bk.mobilebank.funds.FundList;
import com.drateto.android.bk.tcb.TabNavigator;

/**
 * <code>RedeemExitDialogListener</code> dismisses the dialog and returns from the hosting
 * <code>FundsConvertActivity</code> to the fund list.
 */
class RedeemExitDialogListener implements DialogInterface.OnClickListener {

    final FundsConvertActivity activity;

    RedeemExitDialogListener(FundsConvertActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.dismiss();

        // The tab is refreshed before FundList starts, the same order
        // PaymentResultActivity.goBackToFundList uses.
        TabNavigator.refreshCurrentTab();

        this.activity.startActivity(new Intent(this.activity, FundList.class));
    }
}
