package com.drateto.android.bk.mobilebank.funds.purchase.base;

import android.os.Handler;
import android.os.Message;

import com.drateto.android.bk.mobilebank.funds.FundErrorHandler;

/**
 * Routes network replies for this screen; 88881051 opens the apply page, and any other code
 * goes to the response handler only if the fund error check does not consume it.
 */
class PurchaseMessageHandler extends Handler {

    final PurchaseActivity purchaseActivity;

    PurchaseMessageHandler(PurchaseActivity purchaseActivity) {
        super();
        this.purchaseActivity = purchaseActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (purchaseActivity.handleMessage(purchaseActivity.replyHandler, msg)) {
            if (msg.what == 88881051) {
                purchaseActivity.startApplyActivity();
            } else {
                if (!FundErrorHandler.handleReturnCodeForActivity(msg.obj, purchaseActivity)) {
                    purchaseActivity.handleResponse(msg.what, msg.obj);
                }
            }
        }
    }
}
