/*
 * Closes the dialog shown when the two password entries differ; the stored owner reference is not
 * used by onClick.
 */
package com.drateto.android.bk.mobilebank.otherspayment.certificate;

import android.content.DialogInterface;

/**
 * Listener for password mismatch error dismissal
 */
class MismatchDismissListener implements DialogInterface.OnClickListener {
    
    final CertificateMessageHandler owner;
    
    MismatchDismissListener(CertificateMessageHandler owner) {
        this.owner = owner;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
