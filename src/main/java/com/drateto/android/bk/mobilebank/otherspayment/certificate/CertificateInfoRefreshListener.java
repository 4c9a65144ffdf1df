/*
 * Click handler that clears authState and asks CertificateInfo to show the NON-SET password
 * dialog, then sets nonSetButton's clickability from the dialog's state.
 */
package com.drateto.android.bk.mobilebank.otherspayment.certificate;

import android.view.View;

import com.drateto.android.bk.mobilebank.base.AppConfig;

class CertificateInfoRefreshListener implements View.OnClickListener {
    final CertificateInfo info;

    CertificateInfoRefreshListener(CertificateInfo info) {
        this.info = info;
    }

    @Override
    public void onClick(View view) {
        this.info.authState = AppConfig.ControlType.NULL;

        this.info.showNonSetPasswordDialog();
        // The button stays tappable only when no dialog ended up on screen. A visible dialog
        // blocks further taps, so a second tap cannot stack another dialog.
        if (this.info.nonSetDialog == null || !this.info.nonSetDialog.isShowing()) {
            this.info.nonSetButton.setClickable(true);
        } else {
            this.info.nonSetButton.setClickable(false);
        }
    }
}
