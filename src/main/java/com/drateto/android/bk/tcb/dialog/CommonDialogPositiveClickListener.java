/*
 * Adapts a click on the CommonDialog positive button into a call to the builder's positive
 * listener with the dialog and BUTTON_POSITIVE, reading the listener at click time.
 */
package com.drateto.android.bk.tcb.dialog;

import android.content.DialogInterface;
import android.view.View;

class CommonDialogPositiveClickListener implements android.view.View.OnClickListener {
    private final CommonDialog dialog;
    final CommonDialog.CommonDialogBuilder builder;

    CommonDialogPositiveClickListener(CommonDialog.CommonDialogBuilder builder, CommonDialog dialog) {
        this.builder = builder;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        this.builder.positiveListener.onClick(dialog,
                DialogInterface.BUTTON_POSITIVE);
    }
}
