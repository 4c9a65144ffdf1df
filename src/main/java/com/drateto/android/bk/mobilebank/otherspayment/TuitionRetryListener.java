/*
 * Dialog callback bound to the tuition activity itself rather than through TuitionHandler. After
 * dismissing the dialog it calls finishBySystem instead of finish.
 */
package com.drateto.android.bk.mobilebank.otherspayment;

import android.content.DialogInterface;

/**
 * Closes the dialog and closes the tuition screen.
 */
class TuitionRetryListener implements DialogInterface.OnClickListener {
    final TuitionLogin activity;

    TuitionRetryListener(TuitionLogin tuitionLogin) {
        this.activity = tuitionLogin;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        this.activity.finishBySystem();
    }
}
