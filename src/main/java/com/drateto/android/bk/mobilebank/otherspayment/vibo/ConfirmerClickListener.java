/*
 * Routes clicks on the PaymentConfirmer screen. The confirm button starts the confirmer's request,
 * and the cancel button refreshes the current tab instead of submitting.
 */
package com.drateto.android.bk.mobilebank.otherspayment.vibo;

import android.content.Context;
import android.view.View;

import com.drateto.android.bk.mobilebank.base.ViewClickListener;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.TabNavigator;

class ConfirmerClickListener extends ViewClickListener {
    final PaymentConfirmer confirmer;

    ConfirmerClickListener(PaymentConfirmer confirmer, Context context) {
        super(context);
        this.confirmer = confirmer;
    }

    @Override
    protected boolean onViewClicked(View view) {
        // Matching on the view id lets one listener instance serve both buttons that
        // PaymentConfirmer registers it on.
        switch (view.getId()) {
            case R.id.confirmButton:
                this.confirmer.onConfirmClicked();
                break;
            case R.id.cancelButton:
                TabNavigator.refreshCurrentTab();
                break;
            default:
                break;
        }
        // Every click reports as handled, including ids that match no case.
        return true;
    }
}
