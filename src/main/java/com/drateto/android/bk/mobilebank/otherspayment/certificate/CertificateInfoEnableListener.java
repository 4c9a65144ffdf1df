/*
 * Dialog button handler that dismisses the dialog and, when reviseButton is set, lets it receive
 * taps again, so the user can start another revise attempt.
 */
package com.drateto.android.bk.mobilebank.otherspayment.certificate;

import android.content.DialogInterface;

class CertificateInfoEnableListener implements DialogInterface.OnClickListener {
    final CertificateInfo info;

    CertificateInfoEnableListener(CertificateInfo info) {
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
