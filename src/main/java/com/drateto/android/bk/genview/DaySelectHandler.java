/*
 * Handles day-wheel picks. msg.what indexes days, the picked number goes into selectedDay, the
 * flags mark the day as last touched, and sendDate posts the date.
 */
package com.drateto.android.bk.genview;

import android.os.Handler;
import android.os.Message;

class DaySelectHandler extends Handler {
    final DatePickerView view;

    DaySelectHandler(DatePickerView datePickerView) {
        this.view = datePickerView;
    }

    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what < this.view.days.length) {
            this.view.yearTouched = false;
            this.view.monthTouched = false;
            this.view.dayTouched = true;
            this.view.selectedDay = Integer.parseInt(this.view.days[msg.what]);
            // Updates previousDay only for indices 1 to length-2. For index 14 it stores days[13],
            // which is 14.
            if (this.view.daySwitcher.getSelection() - 1 >= 0 && this.view.daySwitcher.getSelection() < this.view.days.length - 1) {
                this.view.previousDay = Integer.parseInt(this.view.days[this.view.daySwitcher.getSelection() - 1]);
            }
            this.view.sendDate();
        }
    }
}
