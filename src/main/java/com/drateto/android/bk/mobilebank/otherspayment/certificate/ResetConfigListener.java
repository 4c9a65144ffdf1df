/*
 * Dialog button that closes the dialog and then clears shared session state: it marks the session
 * timed out, sets logged-in to false, empties the transaction type and turns scanning off. All of
 * this happens before it finishes the certificate info screen.
 */
package com.drateto.android.bk.mobilebank.otherspayment.certificate;

import android.content.DialogInterface;

import com.drateto.android.bk.conn.SessionInfo;

class ResetConfigListener implements DialogInterface.OnClickListener {

    final CertificateMessageHandler page;

    ResetConfigListener(CertificateMessageHandler page) {
        this.page = page;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        (SessionInfo.getInstance()).markTimeout();
        (SessionInfo.getInstance()).setLoggedIn(false);
        (SessionInfo.getInstance()).setTransactionType("");
        (SessionInfo.getInstance()).setScanEnabled(false);
        page.certificateInfo.finish();
    }
}
