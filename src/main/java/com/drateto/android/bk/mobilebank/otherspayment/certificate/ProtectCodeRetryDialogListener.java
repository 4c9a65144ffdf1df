/*
 * Dialog button handler that dismisses the dialog, lets confirmButton take taps again when it
 * exists, and then ends the ProtectCodeRevise screen through finishBySystem.
 */
package com.drateto.android.bk.mobilebank.otherspayment.certificate;

import android.content.DialogInterface;

class ProtectCodeRetryDialogListener implements DialogInterface.OnClickListener {
    final ProtectCodeRevise protectRevise;

    ProtectCodeRetryDialogListener(ProtectCodeRevise protectRevise) {
        this.protectRevise = protectRevise;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (protectRevise.confirmButton != null) {
            protectRevise.confirmButton.setClickable(true);
        }
        protectRevise.finishBySystem();
    }
}
