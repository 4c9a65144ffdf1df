/*
 * OK-button handler for the date-picker dialog that writes the picker's selected date, formatted
 * by DateFormatter, into the target text view and then closes the dialog.
 */
package com.drateto.android.bk.mobilebank.hospital;

import android.content.DialogInterface;
import android.widget.TextView;

import com.drateto.android.bk.genview.DatePickerView3;
import com.drateto.android.bk.tcb.ui.DateFormatter;

class DateDialogConfirmListener implements DialogInterface.OnClickListener {
    final SearchTreatmentPay searchActivity;
    private final DatePickerView3 datePicker;
    private final TextView targetView;

    DateDialogConfirmListener(SearchTreatmentPay searchTreatmentPay, DatePickerView3 datePicker, TextView textView) {
        this.searchActivity = searchTreatmentPay;
        this.datePicker = datePicker;
        this.targetView = textView;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialogInterface, int i) {
        // The click is ignored and the dialog stays open unless searching is true and none of the
        // year, month or day wheels is still scrolling. DateSelectHandler sets searching to false
        // while the chosen date is out of range.
        if (this.searchActivity.searching && !this.datePicker.yearSwitcher.scrolling && !this.datePicker.monthSwitcher.scrolling && !this.datePicker.daySwitcher.scrolling) {
            this.targetView.setText(DateFormatter.formatDate(this.datePicker.getSelectedTime()));
            dialogInterface.dismiss();
        }
    }
}
