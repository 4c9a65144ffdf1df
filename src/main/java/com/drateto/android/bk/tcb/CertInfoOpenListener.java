/*
 * Dismisses the dialog and opens CertificateInfo through the starter's service listener when one
 * is set. It then posts message 6666661 if a handler was given; a null listener or null handler
 * only skips its own step.
 */
package com.drateto.android.bk.tcb;

import android.content.DialogInterface;
import android.os.Handler;

import com.drateto.android.bk.mobilebank.otherspayment.certificate.CertificateInfo;

class CertInfoOpenListener implements DialogInterface.OnClickListener {
    final Starter starter;
    private final Handler handler;

    CertInfoOpenListener(Starter starter, Handler handler) {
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
            handler.sendEmptyMessage(6666661);
        }
    }
}
