/*
 * Click handler for the tax payment confirm button. When AppConfig.getUpdateCheck() is true it
 * asks the host screen to show its confirmation; otherwise it refreshes the current tab through
 * TabNavigator.
 */
package com.drateto.android.bk.mobilebank.otherspayment;

import android.view.View;

import com.drateto.android.bk.mobilebank.base.AppConfig;
import com.drateto.android.bk.tcb.TabNavigator;

class TaxPaymentClickListener implements View.OnClickListener {

    final ConfirmTaxPayments taxPaymentHost;

    TaxPaymentClickListener(ConfirmTaxPayments taxPaymentHost) {
        this.taxPaymentHost = taxPaymentHost;
    }

    @Override
    public void onClick(View v) {
        if (AppConfig.getUpdateCheck()) {
            taxPaymentHost.showEmptyConfirm();
        } else {
            TabNavigator.refreshCurrentTab();
        }
    }
}
