/*
 * Second button of the delete prompt. It re-enables the revise button, removes this device's row
 * from the dratetoEncryptCertificateUpdate table, hides progress and resets the session. It then
 * dismisses the dialog and finishes the certificate info screen.
 */
package com.drateto.android.bk.mobilebank.otherspayment.certificate;

import android.content.DialogInterface;

import com.drateto.android.bk.certificate.CertificateUpdateDbHelper;
import com.drateto.android.bk.conn.SessionInfo;

class CertificateDiscardListener implements DialogInterface.OnClickListener {

    final CertificateUpdateHandler handler;

    CertificateDiscardListener(CertificateUpdateHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (this.handler.info.reviseButton != null) {
            this.handler.info.reviseButton.setClickable(true);
            this.handler.info.reviseButton.setEnabled(true);
        }
        this.handler.info.showLoading();
        CertificateUpdateDbHelper updateDbHelper = new CertificateUpdateDbHelper(this.handler.info);
        // Rows are matched on user_id equal to the session's device UUID, the same key
        // CertificateUpdateHandler deletes by for this table.
        updateDbHelper.deleteRowsChecked("dratetoEncryptCertificateUpdate",
                "user_id = '" + (SessionInfo.getInstance()).getDeviceUuid() + "'", null);
        updateDbHelper.close();

        this.handler.info.hideProgress();
        this.handler.info.resetSession();
        dialog.dismiss();

        // finish runs last, after the dialog closes and the session reset.
        this.handler.info.finish();
    }
}
