/*
 * Confirm-button handler for the renew-certificate prompt. It shows progress, deletes the device's
 * certificate rows from the local certificate database, closes the dialog, and asks the Starter to
 * refresh its state.
 */
package com.drateto.android.bk.tcb;

import android.content.DialogInterface;

import com.drateto.android.bk.certificate.CertificateDbHelper;
import com.drateto.android.bk.conn.SessionInfo;

class RenewConfirmListener implements DialogInterface.OnClickListener {
    final StarterMessageHandler handler;

    RenewConfirmListener(StarterMessageHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.handler.activity.showDefaultProgress();
        CertificateDbHelper db = new CertificateDbHelper(this.handler.activity);
        // Rows are matched by a user_id equal to the SessionInfo device UUID. The helper is closed
        // before the dialog is dismissed and before refreshState runs.
        db.deleteRow("dratetoEncryptCertificate",
                "user_id = '"
                        + SessionInfo.getInstance().getDeviceUuid() + "'", null);
        db.close();
        dialog.dismiss();
        this.handler.activity.refreshState();
    }
}
