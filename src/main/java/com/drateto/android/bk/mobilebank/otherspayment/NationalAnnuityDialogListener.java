/*
 * Dialog button handler that, whatever button was pressed, dismisses the dialog first and then
 * calls finishBySystem on the owning NationalAnnuity screen.
 */
package com.drateto.android.bk.mobilebank.otherspayment;

import android.content.DialogInterface;

class NationalAnnuityDialogListener implements DialogInterface.OnClickListener {
    final NationalAnnuity owner;

    NationalAnnuityDialogListener(NationalAnnuity annuity) {
        this.owner = annuity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        this.owner.finishBySystem();
    }
}
