/*
 * Dialog button handler that dismisses the dialog, then calls the callback's onNegative; a null
 * callback throws after the dismiss has run.
 */
package com.drateto.android.bk.tcb.ui;

import android.content.DialogInterface;

final class SecondChoiceAltListener implements DialogInterface.OnClickListener {

    private final UiHelper.ChoiceCallback callback;

    SecondChoiceAltListener(UiHelper.ChoiceCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        callback.onNegative();
    }
}
