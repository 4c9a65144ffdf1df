package com.drateto.android.bk.mobilebank.funds.redeem.convert;

import android.view.View;

/**
 * <code>RedeemRefreshClickListener</code> resets the amount input of the hosting activity when clicked.
 */
class RedeemRefreshClickListener implements View.OnClickListener {

    final FundsConvertActivity activity;
    /**
     * Clears the typed amount; the redeem type and account are left unchanged.
     */
    @Override
    public void onClick(View v) {
        this.activity.resetAmountInput();
    }

    RedeemRefreshClickListener(FundsConvertActivity activity) {
        this.activity = activity;
    }
}
