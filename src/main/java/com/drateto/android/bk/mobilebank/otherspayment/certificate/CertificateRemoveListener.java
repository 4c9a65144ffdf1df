/*
 * Dialog button that closes its dialog and then calls startUpgrade on the certificate info screen,
 * with null as the first argument and that same dialog as the second.
 */
package com.drateto.android.bk.mobilebank.otherspayment.certificate;

import android.content.DialogInterface;

class CertificateRemoveListener implements DialogInterface.OnClickListener {

    final CertificateInfo info;

    CertificateRemoveListener(CertificateInfo certificateInfo) {
        this.info = certificateInfo;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        this.info.startUpgrade(null, dialog);
    }
}
