/*
 * Dialog callback for the restore-details screen. The negative choice runs a DatabaseTask with
 * DELETE_DATA, reporting to the details screen's listener; the positive choice does nothing.
 */
package com.drateto.android.bk.mobilebank.hospital;

import com.drateto.android.bk.tcb.ui.DatabaseTask;
import com.drateto.android.bk.tcb.ui.UiHelper;

class DeleteCallback implements UiHelper.ChoiceCallback {
    final QrCodeRestoreDetails details;

    DeleteCallback(QrCodeRestoreDetails qrCodeRestoreDetails) {
        this.details = qrCodeRestoreDetails;
    }

    @Override // com.drateto.android.bk.tcb.ui.UiHelper.ChoiceCallback
    public void onPositive() {
    }

    @Override // com.drateto.android.bk.tcb.ui.UiHelper.ChoiceCallback
    public void onNegative() {
        PaymentHelper.executeTask(this.details, this.details.listener, DatabaseTask.DataOperation.DELETE_DATA);
    }
}
