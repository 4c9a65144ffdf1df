/*
 * Click listener for the electricity fee confirm screen that refreshes the current tab through
 * TabNavigator, whatever view was clicked; the host passed in at construction is kept in a field.
 */
package com.drateto.android.bk.mobilebank.otherspayment;

import android.view.View;

import com.drateto.android.bk.tcb.TabNavigator;

class ElectricityFeeCancelListener implements View.OnClickListener {
    ElectricityFeeCancelListener(ConfirmElectricityFeePayments host) {
        this.electricityFeeHost = host;
    }

    @Override
    public void onClick(View v) {
        TabNavigator.refreshCurrentTab();
    }

    final ConfirmElectricityFeePayments electricityFeeHost;
}
