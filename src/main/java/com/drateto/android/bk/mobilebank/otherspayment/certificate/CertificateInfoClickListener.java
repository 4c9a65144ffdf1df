/*
 * Click handler tied to a CertificateInfo screen whose onClick has no body, so a view that uses it
 * reacts to taps with no action.
 */
package com.drateto.android.bk.mobilebank.otherspayment.certificate;

import android.view.View;

class CertificateInfoClickListener implements View.OnClickListener {
    final CertificateInfo info;

    CertificateInfoClickListener(CertificateInfo info) {
        this.info = info;
    }

    @Override
    public void onClick(View view) {
        // Intentionally does nothing.
    }
}
