/*
 * Click handler for the water fee confirmation screen. With AppConfig.getUpdateCheck() true it
 * asks the owner for its empty confirmation; otherwise it refreshes the current tab.
 */
package com.drateto.android.bk.mobilebank.otherspayment;

import android.view.View;

import com.drateto.android.bk.mobilebank.base.AppConfig;
import com.drateto.android.bk.tcb.TabNavigator;

class WaterFeeBackClickListener implements View.OnClickListener {

    final ConfirmWaterFeePayments owner;

    WaterFeeBackClickListener(ConfirmWaterFeePayments owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        if (AppConfig.getUpdateCheck()) {
            owner.showEmptyConfirm();
        } else {
            TabNavigator.refreshCurrentTab();
        }
    }
}
