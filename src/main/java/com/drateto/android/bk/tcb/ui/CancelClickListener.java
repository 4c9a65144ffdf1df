/*
 * Handles the negative button of SingleChoiceDialog: it makes the target TextView clickable again,
 * since showing the dialog disabled it, and closes the dialog.
 */
package com.drateto.android.bk.tcb.ui;

import android.content.DialogInterface;
import android.widget.TextView;

class CancelClickListener implements DialogInterface.OnClickListener {
    private final TextView target;

    CancelClickListener(TextView target) {
        this.target = target;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        target.setClickable(true);
        dialog.dismiss();
    }
}
