/*
 * Handles year-wheel picks for RecentDatePickerView: msg.what indexes years, selectedYear takes
 * that year, and sendDate posts the date.
 */
package com.drateto.android.bk.genview;

import android.os.Handler;
import android.os.Message;

class RecentYearSelectHandler extends Handler {
    final RecentDatePickerView view;

    RecentYearSelectHandler(RecentDatePickerView recentDatePickerView) {
        this.view = recentDatePickerView;
    }

    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what < this.view.years.length) {
            this.view.selectedYear = Integer.parseInt(this.view.years[msg.what]);
            // Index 1 is next year. For July to December, the month wheel moves to index month -
            // 7, so July goes to index 0 ("1") and December to index 5 ("6").
            if (msg.what == 1 && this.view.monthSwitcher != null) {
                int month = Integer.parseInt(this.view.months[this.view.monthSwitcher.getSelection()]);
                switch (month) { // when switching to the next year
                    case 7:
                        this.view.monthSwitcher.setSelection(0, true);
                        break;
                    case 8:
                        this.view.monthSwitcher.setSelection(1, true);
                        break;
                    case 9:
                        this.view.monthSwitcher.setSelection(2, true);
                        break;
                    case 10:
                        this.view.monthSwitcher.setSelection(3, true);
                        break;
                    case 11:
                        this.view.monthSwitcher.setSelection(4, true);
                        break;
                    case 12:
                        this.view.monthSwitcher.setSelection(5, true);
                        break;
                    default:
                        break;
                }
            }
            this.view.sendDate();
        }
    }
}
