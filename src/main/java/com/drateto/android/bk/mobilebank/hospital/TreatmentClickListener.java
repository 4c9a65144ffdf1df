/*
 * Click dispatcher for the treatment list. Select-all checks every box, and the account button
 * opens OutAcctToMedicalFeeFromList with the current treatmentData. Back and cancel both go
 * through onBack, and confirm goes to onConfirm. Every click returns true, whether its id is known
 * or not.
 */
package com.drateto.android.bk.mobilebank.hospital;

import android.content.Context;
import android.view.View;

import com.drateto.android.bk.mobilebank.base.ViewClickListener;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.ui.UiHelper;
import com.drateto.android.bk.navigation.ActivityLauncher;

class TreatmentClickListener extends ViewClickListener {
    final TreatmentList treatmentList;

    TreatmentClickListener(TreatmentList treatmentList, Context context) {
        super(context);
        this.treatmentList = treatmentList;
    }

    @Override // com.drateto.android.bk.mobilebank.base.ViewClickListener
    protected boolean onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.select_all_button:
                UiHelper.checkAll(this.treatmentList.checkedItems);
                return true;
            case R.id.reivseAcoount:
                // treatmentData is passed as it stands, carrying the totalCount and totalAmount
                // that TreatmentCheckListener last wrote.
                ActivityLauncher.startActivityWithParcelable(this.treatmentList, OutAcctToMedicalFeeFromList.class, this.treatmentList.treatmentData);
                return true;
            case R.id.phone_tab_navbar_left_button:
                this.treatmentList.onBack();
                return true;
            case R.id.cancelButton:
                this.treatmentList.onBack();
                return true;
            case R.id.confirmButton:
                // Confirm goes through onConfirm's checks, not straight to goConfirm.
                this.treatmentList.onConfirm();
                return true;
            default:
                return true;
        }
    }
}
