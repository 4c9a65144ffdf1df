/*
 * Closes the dialog shown when isInvalidLength rejects the new password; the stored owner is not
 * used by onClick.
 */
package com.drateto.android.bk.mobilebank.otherspayment.certificate;

import android.content.DialogInterface;

/**
 * Listener for password length error dismissal
 */
class LengthDismissListener implements DialogInterface.OnClickListener {
    
    final CertificateMessageHandler owner;
    
    LengthDismissListener(CertificateMessageHandler owner) {
        this.owner = owner;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
