/*
 * Callback that finishes the given BaseDataActivity when perform runs. handleError passes it along
 * with an error message.
 */
package com.drateto.android.bk.mobilebank.base;

import com.drateto.android.bk.tcb.ui.UiHelper;

class FinishCallback implements UiHelper.ActionCallback {
    final BaseDataActivity activity;

    FinishCallback(BaseDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void perform() {
        activity.finish();
    }
}
