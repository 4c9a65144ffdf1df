/*
 * Retry button of an error dialog. It makes the revise button clickable and enabled again, shows
 * the loading indicator, dismisses the dialog and resends the last request.
 */
package com.drateto.android.bk.mobilebank.otherspayment.certificate;

import android.content.DialogInterface;

class CertificateInfoRetryListener implements DialogInterface.OnClickListener {
    final CertificateInfo info;

    CertificateInfoRetryListener(CertificateInfo info) {
        this.info = info;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (info.reviseButton != null) {
            info.reviseButton.setClickable(true);
            info.reviseButton.setEnabled(true);
        }
        info.showLoading();
        dialog.dismiss();

        // lastMessage is read at tap time, so it must still hold the request that is to be
        // repeated.
        info.sendUpdate(info.lastMessage);
    }
}
