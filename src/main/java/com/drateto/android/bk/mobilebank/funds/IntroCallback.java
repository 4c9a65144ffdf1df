/*
 * Runs when the timer started by the web client ends, posting an empty message to the owner's
 * handler, which hides the loading view.
 */
package com.drateto.android.bk.mobilebank.funds;

import com.drateto.android.bk.tcb.ui.TimeoutTimer;

class IntroCallback extends TimeoutTimer.TimeoutCallback {
    final WebIntroduce owner;

    IntroCallback(WebIntroduce owner) {
        super();
        this.owner = owner;
    }

    // Signals the handler so the loading indicator gets hidden
    @Override
    public void onFinished() {
        // The handler is null once the close listener has run, so nothing is posted then.
        if (this.owner.handler != null) {
            this.owner.handler.sendMessage(this.owner.handler.obtainMessage());
        }
    }
}
