/*
 * Cancel button of the retry/cancel dialog that CertificateUpdateHandler shows. It re-enables the
 * info screen's revise button, if present, so it can be tapped again, then dismisses the dialog.
 */
package com.drateto.android.bk.mobilebank.otherspayment.certificate;

import android.content.DialogInterface;

class CertificateCancelListener implements DialogInterface.OnClickListener {

    final CertificateUpdateHandler handler;

    CertificateCancelListener(CertificateUpdateHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (this.handler.info.reviseButton != null) {
            this.handler.info.reviseButton.setClickable(true);
            this.handler.info.reviseButton.setEnabled(true);
        }
        dialog.dismiss();
    }
}
