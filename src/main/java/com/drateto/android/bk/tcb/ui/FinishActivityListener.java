/*
 * Dialog button handler that dismisses the dialog and then finishes the activity it was built
 * with, closing that screen.
 */
package com.drateto.android.bk.tcb.ui;

import android.app.Activity;
import android.content.DialogInterface;

final class FinishActivityListener implements DialogInterface.OnClickListener {

    private final Activity activity;

    FinishActivityListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }
}
