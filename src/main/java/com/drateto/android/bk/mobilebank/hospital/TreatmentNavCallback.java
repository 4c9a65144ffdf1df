/*
 * Action callback that opens OutAcctToMedicalFeeFromList from the treatment list, passing its
 * treatmentData as the parcelable. This is the same launch the account button makes in
 * TreatmentClickListener.
 */
package com.drateto.android.bk.mobilebank.hospital;

import com.drateto.android.bk.tcb.ui.UiHelper;
import com.drateto.android.bk.navigation.ActivityLauncher;

class TreatmentNavCallback implements UiHelper.ActionCallback {
    final TreatmentList treatmentList;

    TreatmentNavCallback(TreatmentList treatmentList) {
        this.treatmentList = treatmentList;
    }

    @Override // com.drateto.android.bk.tcb.ui.UiHelper.ActionCallback
    public void perform() {
        ActivityLauncher.startActivityWithParcelable(this.treatmentList, OutAcctToMedicalFeeFromList.class, this.treatmentList.treatmentData);
    }
}
