/*
 * Dismisses the dialog and finishes the given ChildActivity. handleReturnCodeForActivity attaches
 * it to its generic error dialog, so the screen ends once the user acknowledges the error.
 */
package com.drateto.android.bk.mobilebank.funds;

import android.content.DialogInterface;

import com.drateto.android.phone.app.childactivity.ChildActivity;

class CloseActivityClickListener implements DialogInterface.OnClickListener {
    private final ChildActivity activity;

    CloseActivityClickListener(ChildActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }
}
