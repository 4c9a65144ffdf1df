/*
 * Dialog button handler that dismisses the dialog and then runs the callback if one was given;
 * with a null callback the button only closes the dialog.
 */
package com.drateto.android.bk.tcb.ui;

import android.content.DialogInterface;

final class OptionalCallbackListener implements DialogInterface.OnClickListener {

    private final UiHelper.ActionCallback callback;

    OptionalCallbackListener(UiHelper.ActionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (callback != null) {
            callback.perform();
        }
    }
}
