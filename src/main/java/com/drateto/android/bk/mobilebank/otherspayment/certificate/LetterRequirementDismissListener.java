/*
 * Closes the dialog shown when lacksTwoLetters rejects the new password; the stored owner
 * reference is not used by onClick.
 */
package com.drateto.android.bk.mobilebank.otherspayment.certificate;

import android.content.DialogInterface;

/**
 * Listener for letter requirement error dismissal
 */
class LetterRequirementDismissListener implements DialogInterface.OnClickListener {
    
    final CertificateMessageHandler owner;
    
    LetterRequirementDismissListener(CertificateMessageHandler owner) {
        this.owner = owner;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
