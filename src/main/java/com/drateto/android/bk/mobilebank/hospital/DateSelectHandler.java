/*
 * Handles each date chosen on the picker. It echoes the date into the shared selected-time view,
 * then uses the search screen's searching flag to record whether the date may be confirmed. A
 * future date restarts the picker's timers and leaves the flag false; a date too far back moves
 * the wheels forward to the earliest allowed day.
 */
package com.drateto.android.bk.mobilebank.hospital;

import android.os.Handler;
import android.os.Message;

import com.drateto.android.bk.genview.DatePickerView3;
import com.drateto.android.bk.genview.DialogContainerFactory;
import com.drateto.android.bk.tcb.ui.DateFormatter;

import java.util.Calendar;

class DateSelectHandler extends Handler {
    final SearchTreatmentPay searchActivity;
    private final DatePickerView3 datePicker;

    DateSelectHandler(SearchTreatmentPay searchTreatmentPay, DatePickerView3 datePicker) {
        this.searchActivity = searchTreatmentPay;
        this.datePicker = datePicker;
    }

    @Override // android.os.Handler
    public void handleMessage(Message message) {
        super.handleMessage(message);
        DialogContainerFactory.selectedTimeView.setText(DateFormatter.formatDate(this.datePicker.getSelectedTime()));
        Calendar selectedTime = this.datePicker.getSelectedTime();
        // A future date is refused: searching stays false, so DateDialogConfirmListener will not
        // take it.
        if (selectedTime.getTimeInMillis() > System.currentTimeMillis()) {
            this.datePicker.startTimers();
            this.searchActivity.searching = false;
        } else if ((System.currentTimeMillis() / 1000) - (selectedTime.getTimeInMillis() / 1000) > 31536000) {
            // More than a year back: move the picker to one year ago plus a day
            this.searchActivity.searching = false;
            Calendar calendar = Calendar.getInstance();
            calendar.add(1, -1);
            calendar.add(5, 1);
            // The flag is false while the wheels move and set true after. Calendar months are
            // zero-based and the day wheel index is the day minus one: from 10 March 2024 the
            // target is 11 March 2023, giving month index 2 and day index 10.
            this.datePicker.yearSwitcher.setSelection(0, true);
            this.datePicker.monthSwitcher.setSelection(calendar.get(2), true);
            this.datePicker.daySwitcher.setSelection(calendar.get(5) - 1, true);
            this.searchActivity.searching = true;
        } else {
            this.searchActivity.searching = true;
        }
    }
}
