/*
 * Adapts a click on the PhoneDialog positive button into a call to the builder's positive listener
 * with the dialog and BUTTON_POSITIVE; buildDialog(int) attaches it, and the listener is read at
 * click time.
 */
package com.drateto.android.bk.tcb.dialog;

import android.content.DialogInterface;
import android.view.View;

class PhoneDialogPositiveClickListener implements android.view.View.OnClickListener {
    private final PhoneDialog dialog;
    final PhoneDialog.PhoneDialogBuilder builder;

    PhoneDialogPositiveClickListener(PhoneDialog.PhoneDialogBuilder builder, PhoneDialog dialog) {
        this.builder = builder;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        this.builder.positiveListener.onClick(dialog,
                DialogInterface.BUTTON_POSITIVE);
    }
}
