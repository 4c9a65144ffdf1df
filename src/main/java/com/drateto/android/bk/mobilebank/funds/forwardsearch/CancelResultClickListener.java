/*
 * Handles clicks on the cancel-result screen: any clicked view, whatever its id, plays the fade
 * animation and sends the activity back through goBack.
 */
package com.drateto.android.bk.mobilebank.funds.forwardsearch;

import android.content.Context;
import android.view.View;

import com.drateto.android.bk.mobilebank.base.ViewClickListener;

class CancelResultClickListener extends ViewClickListener {
    final FundForwardCancelResult activity;

    CancelResultClickListener(FundForwardCancelResult activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    protected boolean onViewClicked(View v) {
        playFadeAnimation(v);
        activity.goBack();
        return true;
    }
}
