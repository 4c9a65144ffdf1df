/*
 * Adapts a click on the PhoneDialog positive button into a call to the builder's positive listener
 * with the dialog and BUTTON_POSITIVE; buildDialog(boolean), used by create, attaches it.
 */
package com.drateto.android.bk.tcb.dialog;

import android.content.DialogInterface;
import android.view.View;

class PhoneDialogPositiveClickListener2 implements android.view.View.OnClickListener {
    private final PhoneDialog dialog;
    final PhoneDialog.PhoneDialogBuilder builder;

    PhoneDialogPositiveClickListener2(PhoneDialog.PhoneDialogBuilder builder, PhoneDialog dialog) {
        this.builder = builder;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        this.builder.positiveListener.onClick(dialog,
                DialogInterface.BUTTON_POSITIVE);
    }
}
