/*
 * Button of the update error dialog from CertificateInfoUpdateHandler. It closes the dialog and
 * makes the info screen's revise button clickable again, if present, but does not change its
 * enabled state.
 */
package com.drateto.android.bk.mobilebank.otherspayment.certificate;

import android.content.DialogInterface;

class UpdateErrorListener implements DialogInterface.OnClickListener {

    final CertificateInfoUpdateHandler handler;

    UpdateErrorListener(CertificateInfoUpdateHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (this.handler.info.reviseButton != null) {
            this.handler.info.reviseButton.setClickable(true);
        }
    }
}
