/*
 * Dialog callback run through a TreatmentAccountHandler's activity. A positive answer starts
 * payment directly when the activity came from the treatment list, and otherwise opens
 * HospitalPaymentChecker. A negative answer calls finish on that activity three times.
 */
package com.drateto.android.bk.mobilebank.hospital;

import android.content.Intent;

import com.drateto.android.bk.tcb.ui.UiHelper;

class PaymentResultCallback implements UiHelper.ChoiceCallback {
    final TreatmentAccountHandler accountHandler;

    PaymentResultCallback(TreatmentAccountHandler treatmentAccountHandler) {
        this.accountHandler = treatmentAccountHandler;
    }

    @Override // com.drateto.android.bk.tcb.ui.UiHelper.ChoiceCallback
    public void onPositive() {
        if (this.accountHandler.activity.isFromList()) {
            this.accountHandler.activity.startPayment();
        } else {
            this.accountHandler.activity.startActivity(new Intent(this.accountHandler.activity.getHostContext(), (Class<?>) HospitalPaymentChecker.class));
        }
    }

    @Override // com.drateto.android.bk.tcb.ui.UiHelper.ChoiceCallback
    public void onNegative() {
        this.accountHandler.activity.finish();
        this.accountHandler.activity.finish();
        this.accountHandler.activity.finish();
    }
}
