/*
 * Forwards a click on a CommonDialog's negative button view to the builder's negativeListener.
 */
package com.drateto.android.bk.tcb.dialog;

import android.app.Dialog;
import android.view.View;

class NegativeClickListener implements View.OnClickListener {

    final CommonDialog.CommonDialogBuilder dialogBuilder;

    private final CommonDialog dialog;

    NegativeClickListener(CommonDialog.CommonDialogBuilder dialogBuilder, CommonDialog dialog) {
        this.dialogBuilder = dialogBuilder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Passes Dialog.BUTTON2, the older name for BUTTON_NEGATIVE; negativeListener must be
        // non-null.
        this.dialogBuilder.negativeListener.onClick(this.dialog, Dialog.BUTTON2);

    }
}
