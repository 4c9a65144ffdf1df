/*
 * Dialog button handler that checks the given radio button and then dismisses;
 * TransferTypeListener uses it when the common-account choice is refused.
 */
package com.drateto.android.bk.mobilebank.agreetransfer;

import android.content.DialogInterface;
import android.widget.RadioButton;

class RadioCheckListener implements DialogInterface.OnClickListener {
    final TransferTypeListener owner;
    private final RadioButton radio;

    RadioCheckListener(TransferTypeListener owner, RadioButton radio) {
        this.owner = owner;
        this.radio = radio;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.radio.setChecked(true);
        dialog.dismiss();
    }
}
