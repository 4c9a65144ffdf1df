/*
 * Click listener for the labor insurance confirm screen that refreshes the current tab through
 * TabNavigator on any click; the host is only stored.
 */
package com.drateto.android.bk.mobilebank.otherspayment;

import android.view.View;

import com.drateto.android.bk.tcb.TabNavigator;

class LaborInsuranceCancelListener2 implements View.OnClickListener {
    LaborInsuranceCancelListener2(ConfirmLaborInsurance host) {
        this.laborInsuranceHost = host;
    }

    @Override
    public void onClick(View v) {
        TabNavigator.refreshCurrentTab();
    }

    final ConfirmLaborInsurance laborInsuranceHost;
}
