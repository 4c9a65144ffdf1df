/*
 * Handles the reply to the cancel request. Once a result object arrives, it hides the progress
 * indicator and dismisses the dialog. It stops the OTP timer when AppConfig.getUpdateCheck() is
 * true, then opens FundForwardCancelResult with the FI000602 result as a parcelable.
 */
package com.drateto.android.bk.mobilebank.funds.forwardsearch;

import android.os.Handler;
import android.os.Message;

import com.drateto.android.bk.navigation.ActivityLauncher;
import com.drateto.android.bk.mobilebank.base.AppConfig;
import com.drateto.android.bk.object.FI000602;
import com.drateto.android.bk.tcb.ui.DataLoader;

class CancelConfirmHandler extends Handler {
    final FundForwardCancelConfirm activity;

    CancelConfirmHandler(FundForwardCancelConfirm activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // A message without an object is ignored, and no step below runs.
        if (msg.obj != null) {
            DataLoader.hideProgress();
            activity.dismissDialog();

            if (AppConfig.getUpdateCheck())
                activity.cancelOtpTimer();

            // msg.obj must be an FI000602; any other type makes this cast throw
            // ClassCastException.
            ActivityLauncher.startActivityWithParcelable(activity,
                    FundForwardCancelResult.class, (FI000602) msg.obj);
        }
    }
}
