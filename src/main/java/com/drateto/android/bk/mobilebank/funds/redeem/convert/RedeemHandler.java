/*
 * Passes request replies back to FundsConvertActivity. A message the activity accepts for
 * replyHandler is either code 88881051, which calls sendRequest, or a result. A result goes to
 * onDataReceived unless FundErrorHandler has already handled its return code.
 */
package com.drateto.android.bk.mobilebank.funds.redeem.convert;

import android.os.Handler;
import android.os.Message;

import com.drateto.android.bk.mobilebank.funds.FundErrorHandler;

/**
 * <code>RedeemHandler</code> receives request results for the hosting <code>FundsConvertActivity</code>.
 */
class RedeemHandler extends Handler {

    final FundsConvertActivity activity;

    RedeemHandler(FundsConvertActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Messages not accepted by isValidMessage for replyHandler are dropped.
        if (this.activity.handleMessage(this.activity.replyHandler, msg)) {
            if (msg.what == 88881051) {
                this.activity.sendRequest();
            } else if (!FundErrorHandler.handleReturnCodeForActivity(msg.obj, this.activity)) {
                this.activity.onDataReceived(msg.what, msg.obj);
            }
        }
    }
}
