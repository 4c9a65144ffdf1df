/*
 * Dispatches certificate update results by msg.what. One code deletes this device's row from the
 * update table and offers retry or cancel; another offers delete or discard; any other code is
 * ignored. Both dialogs put msg.obj under a heading, and each button listener gets this handler so
 * it can reach the info screen.
 */
package com.drateto.android.bk.mobilebank.otherspayment.certificate;

import android.os.Handler;
import android.os.Message;

import com.drateto.android.bk.certificate.CertificateUpdateDbHelper;
import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.tcb.dialog.DialogHelper;

class CertificateUpdateHandler extends Handler {

    final CertificateInfo info;

    CertificateUpdateHandler(CertificateInfo certificateInfo) {
        info = certificateInfo;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 20110822) {
            CertificateUpdateDbHelper updateDbHelper = new CertificateUpdateDbHelper(this.info);
            // The row is removed by user_id, the session's device UUID, before progress is hidden
            // and the retry prompt appears.
            updateDbHelper.deleteRowsChecked(
                    "dratetoEncryptCertificateUpdate", "user_id = '" +
                            SessionInfo.getInstance().getDeviceUuid() + "'", null);
            updateDbHelper.close();

            this.info.hideProgress();
            DialogHelper.showConfirmCancelDialog(this.info, "訊息通知\n" + msg.obj,
                    "憑證更新失敗，請稍候再試",
                    new CertificateRetryListener(this),
                    new CertificateCancelListener(this));
        } else if (msg.what == 20110824) {
            info.hideProgress();
            DialogHelper.showConfirmCancelDialog(info, "訊息通知\n" + msg.obj,
                    "是否要刪除憑證？", new CertificateDeleteListener(this),
                    new CertificateDiscardListener(this));
        }
    }
}
