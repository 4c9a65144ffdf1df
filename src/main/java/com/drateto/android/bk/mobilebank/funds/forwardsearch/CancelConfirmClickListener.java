/*
 * Routes clicks on the cancel-confirm screen to the activity: the nav bar back button and the
 * cancel button both call onBack, and the confirm button calls onConfirm.
 */
package com.drateto.android.bk.mobilebank.funds.forwardsearch;

import android.content.Context;
import android.view.View;

import com.drateto.android.bk.mobilebank.base.ViewClickListener;
import com.drateto.android.bk.tcb.R;

class CancelConfirmClickListener extends ViewClickListener {
    final FundForwardCancelConfirm activity;

    CancelConfirmClickListener(FundForwardCancelConfirm activity,Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    protected boolean onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.phone_tab_navbar_left_button:
                activity.onBack();
                break;
            case R.id.confirm:
                playFadeAnimation(v);
                activity.onConfirm();
                break;
            case R.id.cancel:
                playFadeAnimation(v);
                activity.onBack();
                break;
        }
        // Every click is reported as handled, including views whose id matches no case; those do
        // nothing.
        return true;
    }

}
