/*
 * Click listener that calls finish on the fee held by its ChosePayHinetFeeHandler host, whatever
 * view was clicked.
 */
package com.drateto.android.bk.mobilebank.otherspayment;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
    FinishClickListener(ChosePayHinetFeeHandler host) {
        this.hostHolder = host;
    }

    @Override
    public void onClick(View view) {
        this.hostHolder.fee.finish();
    }

    final ChosePayHinetFeeHandler hostHolder;
}
