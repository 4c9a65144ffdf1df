/*
 * Click handler that clears authState to NULL and opens the ProtectCodeRevise screen. That form's
 * submit, cancel and reset buttons are served by the ProtectCode handlers in this package.
 */
package com.drateto.android.bk.mobilebank.otherspayment.certificate;

import android.view.View;

import com.drateto.android.bk.mobilebank.base.AppConfig;

class CertificateInfoProtectListener implements View.OnClickListener {
    final CertificateInfo info;

    CertificateInfoProtectListener(CertificateInfo info) {
        this.info = info;
    }

    @Override
    public void onClick(View view) {
        this.info.authState = AppConfig.ControlType.NULL;
        this.info.openActivity(ProtectCodeRevise.class);
    }
}
