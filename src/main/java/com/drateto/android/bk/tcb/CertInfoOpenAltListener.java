/*
 * Closes the dialog, asks the starter's service listener to open CertificateInfo, then posts
 * message 6666667 to the handler. Each step is skipped when its listener or handler is null, so
 * the certificate screen still opens without a handler.
 */
package com.drateto.android.bk.tcb;

import android.content.DialogInterface;
import android.os.Handler;

import com.drateto.android.bk.mobilebank.otherspayment.certificate.CertificateInfo;

class CertInfoOpenAltListener implements DialogInterface.OnClickListener {
    final Starter starter;
    private final Handler handler;

    CertInfoOpenAltListener(Starter starter, Handler handler) {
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
            handler.sendEmptyMessage(6666667);
        }
    }
}
