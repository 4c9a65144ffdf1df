/*
 * Click handler that clears authState to NULL and then opens the NoneSetCodeRevise screen from
 * CertificateInfo. That screen's form is driven by the NoneSetCode handlers in this package.
 */
package com.drateto.android.bk.mobilebank.otherspayment.certificate;

import android.view.View;

import com.drateto.android.bk.mobilebank.base.AppConfig;

class CertificateInfoNoneSetListener implements View.OnClickListener {
    final CertificateInfo info;

    CertificateInfoNoneSetListener(CertificateInfo info) {
        this.info = info;
    }

    @Override
    public void onClick(View view) {
        this.info.authState = AppConfig.ControlType.NULL;

        this.info.openActivity(NoneSetCodeRevise.class);

    }
}
