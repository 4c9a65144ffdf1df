/*
 * Dialog button that dismisses the dialog and does nothing more, leaving the held page and the
 * session untouched.
 */
package com.drateto.android.bk.mobilebank.otherspayment.certificate;

import android.content.DialogInterface;

class UDismissListener implements DialogInterface.OnClickListener {
    final CertificateMessageHandler page;

    UDismissListener(CertificateMessageHandler page) {
        this.page = page;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
