/*
 * Dialog button that closes the dialog and marks the shared SessionInfo as timed out. Only after
 * that does it reset the certificate info screen's session.
 */
package com.drateto.android.bk.mobilebank.otherspayment.certificate;

import android.content.DialogInterface;

import com.drateto.android.bk.conn.SessionInfo;

class CertificateLogoutListener implements DialogInterface.OnClickListener {

    final CertificateInfo info;

    CertificateLogoutListener(CertificateInfo certificateInfo) {
        this.info = certificateInfo;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        SessionInfo.getInstance().markTimeout();
        info.resetSession();
    }
}
