/*
 * Receives the reply to the confirmer's request, hides both progress indicators and then hands the
 * reply object to the confirmer's submitData.
 */
package com.drateto.android.bk.mobilebank.otherspayment.vibo;

import android.os.Handler;
import android.os.Message;

import com.drateto.android.bk.tcb.ui.ActivityDataLoader;

class ConfirmerHandler extends Handler {
    final PaymentConfirmer confirmer;

    ConfirmerHandler(PaymentConfirmer parent) {
        this.confirmer = parent;
    }

    @Override
    public void handleMessage(Message msg) {
        // Only messages that carry an object are handled; for a message with a null obj, neither
        // progress indicator is hidden.
        if (msg.obj != null) {
            ActivityDataLoader.hideProgress();
            this.confirmer.hideLoading();
            this.confirmer.submitData(msg.obj);
        }
    }
}
