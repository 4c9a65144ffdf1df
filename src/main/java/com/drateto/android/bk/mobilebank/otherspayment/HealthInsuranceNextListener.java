/*
 * Click listener for the health insurance confirm screen whose action depends on the AppConfig
 * update-check flag, which is read again on each click.
 */
package com.drateto.android.bk.mobilebank.otherspayment;

import android.view.View;

import com.drateto.android.bk.mobilebank.base.AppConfig;
import com.drateto.android.bk.tcb.TabNavigator;

class HealthInsuranceNextListener implements View.OnClickListener {
    HealthInsuranceNextListener(ConfirmHealthInsurance host) {
        this.healthInsuranceHost = host;
    }

    @Override
    public void onClick(View v) {
        // Flag on: the host shows its empty confirm. Flag off: the current tab is refreshed and
        // the host is not called.
        if (AppConfig.getUpdateCheck()) {
            this.healthInsuranceHost.showEmptyConfirm();
        } else {
            TabNavigator.refreshCurrentTab();
        }
    }

    final ConfirmHealthInsurance healthInsuranceHost;
}
