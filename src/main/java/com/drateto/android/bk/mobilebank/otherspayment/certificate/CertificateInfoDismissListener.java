/*
 * Dialog button handler that makes the revise button tappable again when it exists, resets the
 * session, dismisses the dialog and then ends the screen through finishBySystem.
 */
package com.drateto.android.bk.mobilebank.otherspayment.certificate;

import android.content.DialogInterface;

class CertificateInfoDismissListener implements DialogInterface.OnClickListener {
    final CertificateInfo info;

    CertificateInfoDismissListener(CertificateInfo info) {
        this.info = info;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (info.reviseButton != null) {
            info.reviseButton.setClickable(true);
        }
        info.resetSession();
        dialog.dismiss();
        info.finishBySystem();
    }
}
