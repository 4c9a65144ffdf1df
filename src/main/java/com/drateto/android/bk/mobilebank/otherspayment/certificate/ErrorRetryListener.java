/*
 * Handles the button on a certificate delete error dialog: it makes the revise button clickable
 * again, closes the dialog, marks the session as timed out and finishes the screen.
 */
package com.drateto.android.bk.mobilebank.otherspayment.certificate;

import android.content.DialogInterface;

import com.drateto.android.bk.conn.SessionInfo;

/**
 * Re-enables the revise button, dismisses the dialog and leaves the screen
 */
class ErrorRetryListener implements DialogInterface.OnClickListener {
    
    final CertificateMessageHandler owner;
    
    ErrorRetryListener(CertificateMessageHandler owner) {
        this.owner = owner;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (owner.certificateInfo.reviseButton != null) {
            owner.certificateInfo.reviseButton.setClickable(true);
        }
        
        dialog.dismiss();
        
        // The timeout is marked before finish(), so the session state is already set when the
        // screen closes.
        SessionInfo.getInstance().markTimeout();
        owner.certificateInfo.finish();
    }
}
