/*
 * Dismisses the dialog, then opens CertificateInfo through the starter's service listener if
 * present. It finally posts message 6666664 to the handler when one exists; either null reference
 * just skips its step.
 */
package com.drateto.android.bk.tcb;

import android.content.DialogInterface;
import android.os.Handler;

import com.drateto.android.bk.mobilebank.otherspayment.certificate.CertificateInfo;

class CertInfoOpenWithCodeListener implements DialogInterface.OnClickListener {
    final Starter starter;
    private final Handler handler;

    CertInfoOpenWithCodeListener(Starter starter, Handler handler) {
        this.starter = starter;
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
        dialog.dismiss();
        if (starter.serviceListener != null) {
            starter.serviceListener.onClass(CertificateInfo.class);
        }
        if (handler != null) {
            handler.sendEmptyMessage(6666664);
        }
    }
}
