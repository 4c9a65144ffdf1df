/*
 * Dialog button handler that only closes the dialog and gives the revise button back its
 * clickability. The button is skipped when reviseButton is null.
 */
package com.drateto.android.bk.mobilebank.otherspayment.certificate;

import android.content.DialogInterface;

class CertificateInfoEnableDialogListener implements DialogInterface.OnClickListener {
    final CertificateInfo info;

    CertificateInfoEnableDialogListener(CertificateInfo info) {
        this.info = info;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (info.reviseButton != null) {
            info.reviseButton.setClickable(true);
        }
    }
}
