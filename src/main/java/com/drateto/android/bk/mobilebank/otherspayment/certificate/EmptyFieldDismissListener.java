/*
 * Closes the dialog that CertificateMessageHandler shows when either password entry is null; the
 * stored owner is not used by onClick.
 */
package com.drateto.android.bk.mobilebank.otherspayment.certificate;

import android.content.DialogInterface;

/**
 * Listener for empty field dialog dismissal
 */
class EmptyFieldDismissListener implements DialogInterface.OnClickListener {
    
    final CertificateMessageHandler owner;
    
    EmptyFieldDismissListener(CertificateMessageHandler owner) {
        this.owner = owner;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
