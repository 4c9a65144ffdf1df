/*
 * Handles the confirm button of the input-error dialog. It closes the dialog and makes the
 * starter's certificate button clickable and enabled again.
 */
package com.drateto.android.bk.tcb;

import android.content.DialogInterface;

/**
 * "確認" of the input-error dialog: closes it and lets the user correct the fields; the login or
 * certificate buttons, disabled while the request was being checked, take clicks again.
 */
class InputErrorConfirmListener implements DialogInterface.OnClickListener {
    final Starter starter;

    InputErrorConfirmListener(Starter starter) {
        this.starter = starter;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // When certOkButton is null, only the dialog is closed.
        if (starter.certOkButton != null) {
            starter.certOkButton.setClickable(true);
            starter.certOkButton.setEnabled(true);
        }
    }
}
