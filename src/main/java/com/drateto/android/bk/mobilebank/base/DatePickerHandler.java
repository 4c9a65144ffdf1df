/*
 * Starts the page's current picker tasks when the empty message sent by showDatePicker is handled,
 * which is after showDatePicker has returned; a null picker is skipped.
 */
package com.drateto.android.bk.mobilebank.base;

import android.os.Handler;
import android.os.Message;

class DatePickerHandler extends Handler {
    final PeriodSearchActivity page;

    DatePickerHandler(PeriodSearchActivity activity) {
        page = activity;
    }

    @Override
    public void handleMessage(Message msg) {

        if (page.datePicker != null) {
            page.datePicker.startTasks();
        }
    }
}
