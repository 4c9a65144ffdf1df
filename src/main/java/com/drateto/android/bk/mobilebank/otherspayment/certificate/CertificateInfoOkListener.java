/*
 * OK button that closes its dialog and then finishes the certificate info screen. Unlike
 * CertificateCloseListener, it makes no session reset.
 */
package com.drateto.android.bk.mobilebank.otherspayment.certificate;

import android.content.DialogInterface;

class CertificateInfoOkListener implements DialogInterface.OnClickListener {

    final CertificateInfo certificateInfo;

    CertificateInfoOkListener(CertificateInfo certificateInfo) {
        this.certificateInfo = certificateInfo;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        certificateInfo.finish();
    }
}
