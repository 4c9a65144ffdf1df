/*
 * Handles a click on the Hinet fee list confirmation screen. When AppConfig.getUpdateCheck() is
 * true it asks the owner to show its empty confirmation; otherwise it refreshes the current tab.
 */
package com.drateto.android.bk.mobilebank.otherspayment;

import android.view.View;

import com.drateto.android.bk.mobilebank.base.AppConfig;
import com.drateto.android.bk.tcb.TabNavigator;

class ConfirmHinetFeeListClickListener implements View.OnClickListener {

    final ConfirmWantToPayHinetFeeList owner;

    ConfirmHinetFeeListClickListener(ConfirmWantToPayHinetFeeList owner) {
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
