/*
 * Moves the three wheels of a DatePickerView back to today: the last year entry, the last month
 * entry (the current month), and today's day of the month.
 */
package com.drateto.android.bk.genview;

import android.os.Handler;
import android.os.Message;

import java.util.Calendar;

class DatePickerResetHandler extends Handler {
    final DatePickerView view;

    DatePickerResetHandler(DatePickerView datePickerView) {
        this.view = datePickerView;
    }

    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // A Boolean obj (sent by MonthSelectHandler) passes false as setSelection's second
        // argument. The empty message from TickDelayRunnable passes true.
        if (msg.obj instanceof Boolean) {
            Calendar instance = Calendar.getInstance();
            this.view.yearSwitcher.setSelection(this.view.years.length - 1, false);
            this.view.monthSwitcher.setSelection(this.view.months.length - 1, false);
            // Calendar field 5 is DAY_OF_MONTH, so on the 15th this selects index 14, the entry
            // "15".
            this.view.daySwitcher.setSelection(instance.get(5) - 1, false);
        } else {
            Calendar instance = Calendar.getInstance();
            this.view.yearSwitcher.setSelection(this.view.years.length - 1, true);
            this.view.monthSwitcher.setSelection(this.view.months.length - 1, true);
            this.view.daySwitcher.setSelection(instance.get(5) - 1, true);
        }
    }
}
