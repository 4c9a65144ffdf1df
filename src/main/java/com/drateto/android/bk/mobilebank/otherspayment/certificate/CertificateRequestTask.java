/*
 * Runnable for a worker thread. It prepares a Looper so Handlers can be created on that thread,
 * then calls saveKeysAndSendUpdate with the info screen's lastMessage.
 */
package com.drateto.android.bk.mobilebank.otherspayment.certificate;

import android.os.Looper;

class CertificateRequestTask implements Runnable {

    final CertificateInfo certificateInfo;

    CertificateRequestTask(CertificateInfo certificateInfo) {
        this.certificateInfo = certificateInfo;
    }

    @Override
    public void run() {
        Looper.prepare();
        certificateInfo.saveKeysAndSendUpdate(certificateInfo.lastMessage);
    }
}
