/*
 * Key listener for dialogs shown by a CertificateInfo screen. It keeps no state of its own and
 * never calls into the screen it holds.
 */
package com.drateto.android.bk.mobilebank.otherspayment.certificate;

import android.content.DialogInterface;
import android.view.KeyEvent;

class CertificateInfoKeyListener implements DialogInterface.OnKeyListener {
    final CertificateInfo info;

    CertificateInfoKeyListener(CertificateInfo info) {
        this.info = info;
    }

    // Consumes the first press of the search key.
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Returning true stops the event here. Held-down repeats (count above zero) and all other
        // keys return false and reach the dialog as usual.
        return keyCode == KeyEvent.KEYCODE_SEARCH && event.getRepeatCount() == 0;
    }
}
