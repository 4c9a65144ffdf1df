/*
 * Dialog button handler that dismisses the dialog and then calls onPositive; the callback must not
 * be null.
 */
package com.drateto.android.bk.tcb.ui;

import android.content.DialogInterface;

final class FirstChoiceListener implements DialogInterface.OnClickListener {

    private final UiHelper.ChoiceCallback callback;

    FirstChoiceListener(UiHelper.ChoiceCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        callback.onPositive();
    }
}
