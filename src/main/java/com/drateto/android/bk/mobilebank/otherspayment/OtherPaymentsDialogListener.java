package com.drateto.android.bk.mobilebank.otherspayment;

import android.content.DialogInterface;

/**
 * Only dismisses the dialog; the page state is left as is.
 */
class OtherPaymentsDialogListener implements DialogInterface.OnClickListener {
    final OtherPayments owner;

    OtherPaymentsDialogListener(OtherPayments payments) {
        this.owner = payments;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
