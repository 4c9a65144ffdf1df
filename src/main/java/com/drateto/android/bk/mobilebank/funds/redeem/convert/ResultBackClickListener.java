/*
 * Click handler for the result screen's return button. It plays the fade animation on the clicked
 * view, sends PaymentResultActivity back to the fund list and returns true as handled.
 */
package com.drateto.android.bk.mobilebank.funds.redeem.convert;

import android.content.Context;
import android.view.View;

import com.drateto.android.bk.mobilebank.base.ViewClickListener;

class ResultBackClickListener extends ViewClickListener {

    final PaymentResultActivity activity;

    ResultBackClickListener(PaymentResultActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    protected boolean onViewClicked(View v) {
        playFadeAnimation(v);
        this.activity.goBackToFundList();
        return true;
    }


}
