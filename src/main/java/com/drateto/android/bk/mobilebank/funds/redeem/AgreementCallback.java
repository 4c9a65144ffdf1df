/*
 * When a TimeoutTimer finishes, posts message code 1 to the agreement's handler if one is set;
 * AgreementHandler answers that code by hiding the loading view.
 */
package com.drateto.android.bk.mobilebank.funds.redeem;

import com.drateto.android.bk.tcb.ui.TimeoutTimer;

class AgreementCallback extends TimeoutTimer.TimeoutCallback {
    AgreementCallback(FundRedeemAgreement context) {
        this.agreement = context;
    }

    final FundRedeemAgreement agreement;

    @Override
    public void onFinished() {
        if (agreement.messageHandler != null) {
            agreement.messageHandler.sendMessage(agreement.messageHandler.obtainMessage(1));
        }
    }
}
