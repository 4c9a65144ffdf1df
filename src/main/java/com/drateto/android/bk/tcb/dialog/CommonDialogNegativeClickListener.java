package com.drateto.android.bk.tcb.dialog;

import android.content.DialogInterface;
import android.view.View;

/**
 * Forwards the click to the builder's negative listener as BUTTON_NEGATIVE, without dismissing the
 * dialog.
 */
class CommonDialogNegativeClickListener implements android.view.View.OnClickListener {
    private final CommonDialog dialog;
    final CommonDialog.CommonDialogBuilder builder;

    CommonDialogNegativeClickListener(CommonDialog.CommonDialogBuilder builder, CommonDialog dialog) {
        this.builder = builder;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        // negativeListener must be set before any click, or this throws. The dialog stays open
        // unless that listener dismisses it.
        this.builder.negativeListener.onClick(dialog,
                DialogInterface.BUTTON_NEGATIVE);
    }
}
