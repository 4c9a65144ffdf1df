/*
 * Callback that LoadingActivity.handleResult passes to UiHelper.showMessageThen; performing it
 * finishes that activity.
 */
package com.drateto.android.bk.mobilebank.base;

import com.drateto.android.bk.tcb.ui.UiHelper;

class FinishOnDismissListener implements UiHelper.ActionCallback {
    final LoadingActivity activity;

    FinishOnDismissListener(LoadingActivity loadingActivity) {
        activity = loadingActivity;
    }

    @Override
    public void perform() {
        activity.finish();
    }
}
