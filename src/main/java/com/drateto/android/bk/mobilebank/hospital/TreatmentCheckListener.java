/*
 * Checkbox listener for the treatment list that recomputes the whole selection on every change
 * instead of adjusting for the one box that changed. It rebuilds selectedIndexes from
 * checkedItems. It then writes the count and the summed patientOwnAmount both to the on-screen
 * views and to treatmentData, so the data passed on matches the screen.
 */
package com.drateto.android.bk.mobilebank.hospital;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.drateto.android.bk.parcel.TreatmentToPay;
import com.drateto.android.bk.tcb.ui.AmountFormatter;

import java.math.BigDecimal;

class TreatmentCheckListener implements CompoundButton.OnCheckedChangeListener {
    final TreatmentList treatmentList;

    TreatmentCheckListener(TreatmentList treatmentList) {
        this.treatmentList = treatmentList;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        this.treatmentList.selectedIndexes.clear();
        for (int i = 0; i < this.treatmentList.checkedItems.size(); i++) {
            if (((CheckBox) this.treatmentList.checkedItems.get(i)).isChecked()) {
                this.treatmentList.selectedIndexes.add(Integer.valueOf(i));
            }
        }
        this.treatmentList.treatmentData.totalCount = this.treatmentList.selectedIndexes.size();
        this.treatmentList.countSelectView.setText(String.valueOf(this.treatmentList.selectedIndexes.size()));
        // Amounts are summed as BigDecimal from their strings and then cut to whole units by
        // toBigInteger, dropping any fraction: "100" and "250.7" give "350". A non-numeric amount
        // throws NumberFormatException.
        BigDecimal bigDecimal = new BigDecimal("0");
        for (int i = 0; i < this.treatmentList.selectedIndexes.size(); i++) {
            // A checkbox index is read as the needToPay index; both lists must stay in the same order.
            bigDecimal = bigDecimal.add(new BigDecimal(((TreatmentToPay) this.treatmentList.treatmentData.needToPay.get(((Integer) this.treatmentList.selectedIndexes.get(i)).intValue())).patientOwnAmount));
        }
        this.treatmentList.totalPaymentView.setText(AmountFormatter.formatIntegerAmount(bigDecimal.toBigInteger().toString()));
        this.treatmentList.treatmentData.totalAmount = bigDecimal.toBigInteger().toString();
    }
}
