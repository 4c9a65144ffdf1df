/*
 * Handler tied to the looper of the thread that creates it; any message it receives, whatever its
 * contents, hides the owner's loading view.
 */
package com.drateto.android.bk.mobilebank.funds;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class IntroHandler extends Handler {
    final WebIntroduce owner;

    IntroHandler(WebIntroduce owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        this.owner.loadingView.setVisibility(View.GONE);
    }
}
