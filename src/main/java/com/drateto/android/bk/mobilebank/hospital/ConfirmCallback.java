/*
 * Confirmation callback for the deposit host. A positive answer clears PaymentHelper.pendingData
 * and submits the host's selectedAccount, which ItemSelectListener sets from the tapped list row.
 * A negative answer does nothing.
 */
package com.drateto.android.bk.mobilebank.hospital;

import com.drateto.android.bk.tcb.ui.UiHelper;

class ConfirmCallback implements UiHelper.ChoiceCallback {
    final ForeignDepositHost host;

    ConfirmCallback(ForeignDepositHost foreignDepositHost) {
        this.host = foreignDepositHost;
    }

    @Override // com.drateto.android.bk.tcb.ui.UiHelper.ChoiceCallback
    public void onPositive() {
        PaymentHelper.pendingData = null;
        this.host.submitAccount(this.host.selectedAccount);
    }

    @Override // com.drateto.android.bk.tcb.ui.UiHelper.ChoiceCallback
    public void onNegative() {
    }
}
