/*
 * Dialog button handler that dismisses the dialog, resets the session through CertificateInfo and
 * then ends that screen with finishBySystem.
 */
package com.drateto.android.bk.mobilebank.otherspayment.certificate;

import android.content.DialogInterface;

class CertificateInfoCancelListener implements DialogInterface.OnClickListener {
    final CertificateInfo info;

    CertificateInfoCancelListener(CertificateInfo info) {
        this.info = info;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        info.resetSession();
        info.finishBySystem();
    }
}
