/*
 * Dismisses the dialog and finishes the LoadingActivity; FundErrorHandler.handleReturnCode uses it
 * for -1 replies that neither SessionInfo nor the fund error codes handled.
 */
package com.drateto.android.bk.mobilebank.funds;

import android.content.DialogInterface;

import com.drateto.android.bk.mobilebank.base.LoadingActivity;

class FinishActivityClickListener implements DialogInterface.OnClickListener {
    private final LoadingActivity activity;

    FinishActivityClickListener(LoadingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }
}
