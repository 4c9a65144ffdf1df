/*
 * Puts the wheels on tomorrow: year index 0, month index from Calendar.MONTH (zero-based, matching
 * the 1–12 list), and day index day-1. Both branches do the same thing.
 */
package com.drateto.android.bk.genview;

import android.os.Handler;
import android.os.Message;

import java.util.Calendar;

class RecentResetHandler extends Handler {
    final RecentDatePickerView view;

    RecentResetHandler(RecentDatePickerView recentDatePickerView) {
        this.view = recentDatePickerView;
    }

    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        Calendar instance;
        if (msg.obj instanceof Boolean) {
            instance = Calendar.getInstance();
            // Adding zero years leaves the date unchanged.
            instance.add(1, 0);
            // Adding a day rolls over the month and year: on 31 January this yields 1 February,
            // which is month index 1 and day index 0.
            instance.add(5, 1);
            this.view.yearSwitcher.setSelection(0, false);
            this.view.monthSwitcher.setSelection(instance.get(2), false);
            this.view.daySwitcher.setSelection(instance.get(5) - 1, false);
            return;
        }
        instance = Calendar.getInstance();
        instance.add(1, 0);
        instance.add(5, 1);
        this.view.yearSwitcher.setSelection(0, false);
        this.view.monthSwitcher.setSelection(instance.get(2), false);
        this.view.daySwitcher.setSelection(instance.get(5) - 1, false);
    }
}
