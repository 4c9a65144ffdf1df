/*
 * Dialog button handler that dismisses the dialog and makes the screen's revise button tappable
 * again. The null check lets it run on screens where reviseButton was never assigned.
 */
package com.drateto.android.bk.mobilebank.otherspayment.certificate;

import android.content.DialogInterface;

class CertificateInfoCloseListener implements DialogInterface.OnClickListener {
    final CertificateInfo info;

    CertificateInfoCloseListener(CertificateInfo info) {
        this.info = info;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (info.reviseButton != null) {
            info.reviseButton.setClickable(true);
        }
    }
}
