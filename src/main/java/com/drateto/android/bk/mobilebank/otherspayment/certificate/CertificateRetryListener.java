/*
 * Retry button of the dialog CertificateUpdateHandler shows for its first message code. It
 * re-enables the revise button, shows loading and closes the dialog. It then resends the update
 * with the stored lastMessage directly on the click thread, not through CertificateRequestTask.
 */
package com.drateto.android.bk.mobilebank.otherspayment.certificate;

import android.content.DialogInterface;

class CertificateRetryListener implements DialogInterface.OnClickListener {

    final CertificateUpdateHandler handler;

    CertificateRetryListener(CertificateUpdateHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (this.handler.info.reviseButton != null) {
            this.handler.info.reviseButton.setClickable(true);
            this.handler.info.reviseButton.setEnabled(true);
        }
        this.handler.info.showLoading();
        dialog.dismiss();
        this.handler.info.saveKeysAndSendUpdate(this.handler.info.lastMessage);
    }
}
