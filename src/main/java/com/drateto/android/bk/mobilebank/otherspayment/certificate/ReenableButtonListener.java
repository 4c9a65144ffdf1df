/*
 * Closes a dialog and makes the screen's revise button clickable again; it holds the
 * CertificateInfo directly rather than a handler.
 */
package com.drateto.android.bk.mobilebank.otherspayment.certificate;

import android.content.DialogInterface;

/**
 * Dismisses the dialog and re-enables the revise button
 */
class ReenableButtonListener implements DialogInterface.OnClickListener {
    
    final CertificateInfo certificateInfo;
    
    ReenableButtonListener(CertificateInfo certificateInfo) {
        this.certificateInfo = certificateInfo;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        
        // The button may be absent, so it is re-enabled only when the field is set.
        if (certificateInfo.reviseButton != null) {
            certificateInfo.reviseButton.setClickable(true);
        }
    }
}
