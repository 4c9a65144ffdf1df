/*
 * Response handler for the treatment list that first passes each message to the list's
 * handleMessage along with responseHandler. Only when that returns true and message.what is
 * 88881051 does it call goConfirm; every other message is dropped.
 */
package com.drateto.android.bk.mobilebank.hospital;

import android.os.Handler;
import android.os.Message;

class TreatmentHandler extends Handler {
    final TreatmentList treatmentList;

    TreatmentHandler(TreatmentList treatmentList) {
        this.treatmentList = treatmentList;
    }

    @Override // android.os.Handler
    public void handleMessage(Message message) {
        if (this.treatmentList.handleMessage(this.treatmentList.responseHandler, message)) {
            switch (message.what) {
                case 88881051:
                    this.treatmentList.goConfirm();
                    return;
                default:
                    return;
            }
        }
    }
}
