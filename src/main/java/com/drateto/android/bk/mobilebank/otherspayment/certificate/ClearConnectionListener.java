/*
 * Dialog button that closes the dialog and marks the SessionInfo session as timed out. It then
 * finishes the certificate info screen, reached through the CertificateMessageHandler it was
 * given.
 */
package com.drateto.android.bk.mobilebank.otherspayment.certificate;

import android.content.DialogInterface;

import com.drateto.android.bk.conn.SessionInfo;

class ClearConnectionListener implements DialogInterface.OnClickListener {

    final CertificateMessageHandler page;

    ClearConnectionListener(CertificateMessageHandler page) {
        this.page = page;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        SessionInfo.getInstance().markTimeout();
        page.certificateInfo.finish();
    }
}
