/*
 * Dialog button handler that checks the given radio button and then dismisses the dialog; if the
 * button was unchecked, its checked-change listener runs before the dialog closes.
 */
package com.drateto.android.bk.mobilebank.agreetransfer;

import android.content.DialogInterface;
import android.widget.RadioButton;

class RadioCheckDialogListener implements DialogInterface.OnClickListener {

    final AgreeTransferCheckedChangeListener owner;
    private final RadioButton radio;

    RadioCheckDialogListener(AgreeTransferCheckedChangeListener owner, RadioButton radioButton) {
        this.owner = owner;
        this.radio = radioButton;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.radio.setChecked(true);
        dialog.dismiss();
    }
}
