/*
 * Dialog button that closes its dialog and then asks the certificate info screen to reset its
 * session with resetSession.
 */
package com.drateto.android.bk.mobilebank.otherspayment.certificate;

import android.content.DialogInterface;

class CertificateCloseListener implements DialogInterface.OnClickListener {

    final CertificateInfo info;

    CertificateCloseListener(CertificateInfo certificateInfo) {
        this.info = certificateInfo;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        this.info.resetSession();
    }
}
