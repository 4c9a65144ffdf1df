/*
 * Confirm button of the delete prompt that CertificateUpdateHandler shows. It re-enables the
 * revise button, shows loading, closes the dialog and asks the info screen to run a certificate
 * check with the session's auth token and PIN code.
 */
package com.drateto.android.bk.mobilebank.otherspayment.certificate;

import android.content.DialogInterface;

import com.drateto.android.bk.conn.SessionInfo;

class CertificateDeleteListener implements DialogInterface.OnClickListener {

    final CertificateUpdateHandler handler;

    CertificateDeleteListener(CertificateUpdateHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (this.handler.info.reviseButton != null) {
            this.handler.info.reviseButton.setClickable(true);
            this.handler.info.reviseButton.setEnabled(true);
        }

        this.handler.info.showLoading();
        // ProtectCodeRevise.loadCertificateFromDb stores the certificate's cn as the auth token
        // and its serial as the PIN code. That is why they are read back here as cn and serial.
        String certificate_cn = (SessionInfo.getInstance()).getAuthToken();
        String certificate_serial = (SessionInfo.getInstance()).getPinCode();
        this.handler.info.requestCertificateCheck(certificate_cn, certificate_serial);

        dialog.dismiss();
    }
}
