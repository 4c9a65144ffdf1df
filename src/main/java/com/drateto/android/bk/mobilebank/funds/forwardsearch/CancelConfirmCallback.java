/*
 * When the data load it is registered for completes, it opens FundList from the cancel-confirm
 * activity using a plain intent with no extras.
 */
package com.drateto.android.bk.mobilebank.funds.forwardsearch;

import android.content.Intent;

import com.drateto.android.bk.mobilebank.funds.FundList;
import com.drateto.android.bk.tcb.ui.DataLoader;

class CancelConfirmCallback implements DataLoader.Callback {

    final FundForwardCancelConfirm activity;

    CancelConfirmCallback(FundForwardCancelConfirm activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {
        activity.startActivity(new Intent(activity, FundList.class));
    }
}
