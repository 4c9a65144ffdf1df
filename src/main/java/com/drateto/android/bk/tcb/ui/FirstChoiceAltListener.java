/*
 * Dialog button handler that dismisses the dialog, then calls the callback's onPositive. A null
 * callback throws only after the dismiss has run.
 */
package com.drateto.android.bk.tcb.ui;

import android.content.DialogInterface;

final class FirstChoiceAltListener implements DialogInterface.OnClickListener {

    private final UiHelper.ChoiceCallback callback;

    FirstChoiceAltListener(UiHelper.ChoiceCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        callback.onPositive();
    }
}
