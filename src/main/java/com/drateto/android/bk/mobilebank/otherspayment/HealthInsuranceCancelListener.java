/*
 * Click listener for the health insurance confirm screen that refreshes the current tab through
 * TabNavigator on any click; the host is kept in a field.
 */
package com.drateto.android.bk.mobilebank.otherspayment;

import android.view.View;

import com.drateto.android.bk.tcb.TabNavigator;

class HealthInsuranceCancelListener implements View.OnClickListener {
    HealthInsuranceCancelListener(ConfirmHealthInsurance host) {
        this.healthInsuranceHost = host;
    }

    @Override
    public void onClick(View v) {
        TabNavigator.refreshCurrentTab();
    }

    final ConfirmHealthInsurance healthInsuranceHost;
}
