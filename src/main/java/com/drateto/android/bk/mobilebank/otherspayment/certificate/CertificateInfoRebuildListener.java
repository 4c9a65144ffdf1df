/*
 * Click handler that asks CertificateInfo to show the dialog keyed by the bktcb_certificateRebuild
 * id, then clears authState.
 */
package com.drateto.android.bk.mobilebank.otherspayment.certificate;

import android.view.View;

import com.drateto.android.bk.mobilebank.base.AppConfig;
import com.drateto.android.bk.tcb.R;

class CertificateInfoRebuildListener implements View.OnClickListener {
    final CertificateInfo info;

    CertificateInfoRebuildListener(CertificateInfo info) {
        this.info = info;
    }

    @Override
    public void onClick(View view) {
        this.info.showDialogOnUi(R.id.bktcb_certificateRebuild);
        // The dialog request runs first, so authState still holds its previous value while
        // showDialogOnUi runs.
        this.info.authState = AppConfig.ControlType.NULL;
    }
}
