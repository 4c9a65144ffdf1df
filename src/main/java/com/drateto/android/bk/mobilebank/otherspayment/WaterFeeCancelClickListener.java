/*
 * Finishes the water fee confirmation screen on any click, whichever view was clicked.
 */
package com.drateto.android.bk.mobilebank.otherspayment;

import android.view.View;

class WaterFeeCancelClickListener implements View.OnClickListener {

    final ConfirmWaterFeePayments owner;

    WaterFeeCancelClickListener(ConfirmWaterFeePayments owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.finish();
    }
}
