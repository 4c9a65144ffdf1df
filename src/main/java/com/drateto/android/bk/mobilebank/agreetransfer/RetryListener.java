/*
 * Dialog button handler that dismisses the dialog first and only then calls retry on the deferral
 * screen.
 */
package com.drateto.android.bk.mobilebank.agreetransfer;

import android.content.DialogInterface;

class RetryListener implements DialogInterface.OnClickListener {
    final CurrentAndSavesToDeferral deferral;

    RetryListener(CurrentAndSavesToDeferral deferral) {
        this.deferral = deferral;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        deferral.retry();
    }
}
