package com.drateto.android.bk.mobilebank.otherspayment;

import android.view.View;

import com.drateto.android.bk.mobilebank.base.AppConfig;
import com.drateto.android.bk.tcb.TabNavigator;

// If the update check is on, shows the empty confirm; otherwise refreshes the tab.
class LaborInsuranceNextListener implements View.OnClickListener {
    LaborInsuranceNextListener(ConfirmLaborInsurance host) {
        this.laborInsuranceHost = host;
    }

    @Override
    public void onClick(View v) {
        // The same button either continues to the empty confirm or resets the whole tab, depending
        // on the update check.
        if (AppConfig.getUpdateCheck()) {
            this.laborInsuranceHost.showEmptyConfirm();
        } else {
            TabNavigator.refreshCurrentTab();
        }
    }

    final ConfirmLaborInsurance laborInsuranceHost;
}
