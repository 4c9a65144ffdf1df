/*
 * Adapts a click on the PhoneDialog negative button into a call to the builder's negative listener
 * with the dialog and BUTTON_NEGATIVE; buildDialog(boolean), used by create, attaches it.
 */
package com.drateto.android.bk.tcb.dialog;

import android.content.DialogInterface;
import android.view.View;

class PhoneDialogNegativeClickListener2 implements android.view.View.OnClickListener {
    private final PhoneDialog dialog;
    final PhoneDialog.PhoneDialogBuilder builder;

    PhoneDialogNegativeClickListener2(PhoneDialog.PhoneDialogBuilder builder, PhoneDialog dialog) {
        this.builder = builder;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        this.builder.negativeListener.onClick(dialog,
                DialogInterface.BUTTON_NEGATIVE);
    }
}
