/*
 * Handler that passes messages with one what code to CertificateInfo.onActionSelected, together
 * with the view id stored in pendingViewId.
 */
package com.drateto.android.bk.mobilebank.otherspayment.certificate;

import android.os.Handler;
import android.os.Message;

class CertificateInfoHandler extends Handler {
    final CertificateInfo info;

    CertificateInfoHandler(CertificateInfo info) {
        this.info = info;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            // Every other code falls through and is ignored. msg.obj is turned into text by string
            // concatenation, so a null obj arrives as "null".
            case 6666660:
                info.onActionSelected("" + msg.obj, info.pendingViewId);
                return;
            default: {
            }
        }
    }
}
