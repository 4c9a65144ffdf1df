/*
 * Action callback that finishes the Starter held by the given ResponseHandler when performed.
 */
package com.drateto.android.bk.tcb;

import com.drateto.android.bk.tcb.ui.UiHelper;

class FinishCallback implements UiHelper.ActionCallback {
    final ResponseHandler handler;

    FinishCallback(ResponseHandler handler) {
        this.handler = handler;
    }

    @Override
    public void perform() {
        handler.starter.finish();
    }
}
