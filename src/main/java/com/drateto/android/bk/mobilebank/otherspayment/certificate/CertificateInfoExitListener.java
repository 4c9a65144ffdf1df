/*
 * Dialog button handler that restores the revise button to clickable and enabled, dismisses the
 * dialog, resets the session, and closes the screen with a plain finish rather than
 * finishBySystem.
 */
package com.drateto.android.bk.mobilebank.otherspayment.certificate;

import android.content.DialogInterface;

class CertificateInfoExitListener implements DialogInterface.OnClickListener {
    final CertificateInfo info;

    CertificateInfoExitListener(CertificateInfo info) {
        this.info = info;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (info.reviseButton != null) {
            info.reviseButton.setClickable(true);
            info.reviseButton.setEnabled(true);
        }
        dialog.dismiss();
        info.resetSession();
        info.finish();
    }
}
