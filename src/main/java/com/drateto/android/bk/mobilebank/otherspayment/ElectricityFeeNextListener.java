/*
 * Click listener for the electricity fee confirm screen whose action depends on the global
 * AppConfig update-check flag, which is read again on every click.
 */
package com.drateto.android.bk.mobilebank.otherspayment;

import android.view.View;

import com.drateto.android.bk.mobilebank.base.AppConfig;
import com.drateto.android.bk.tcb.TabNavigator;

class ElectricityFeeNextListener implements View.OnClickListener {
    ElectricityFeeNextListener(ConfirmElectricityFeePayments host) {
        this.electricityFeeHost = host;
    }

    @Override
    public void onClick(View v) {
        // Flag on: the host shows its empty confirm. Flag off: the current tab is refreshed
        // instead and the host is not called.
        if (AppConfig.getUpdateCheck()) {
            this.electricityFeeHost.showEmptyConfirm();
        } else {
            TabNavigator.refreshCurrentTab();
        }
    }

    final ConfirmElectricityFeePayments electricityFeeHost;
}
