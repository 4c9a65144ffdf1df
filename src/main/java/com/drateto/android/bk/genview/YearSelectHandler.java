/*
 * Handles year-wheel picks for DatePickerView, which shows two years only from January to March.
 * It marks the year as last touched. Then, depending on which year and month the wheels show, it
 * may move the month wheel and set suppressed to steer MonthSelectHandler. It may also overwrite
 * selectedMonth, and it posts the date through sendDate.
 */
package com.drateto.android.bk.genview;

import android.os.Handler;
import android.os.Message;

class YearSelectHandler extends Handler {
    final DatePickerView view;

    YearSelectHandler(DatePickerView datePickerView) {
        this.view = datePickerView;
    }

    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what < this.view.years.length) {
            this.view.yearTouched = true;
            this.view.monthTouched = false;
            this.view.dayTouched = false;
            // The year is read from the wheel's position, not from msg.what.
            int year = Integer.parseInt(this.view.years[this.view.yearSwitcher.getSelection()]);
            // Previous-year branch: the switch key is 3 when selectedMonth equals 3, otherwise the
            // month number at the wheel position.
            if (this.view.years.length == 2 && year == this.view.selectedYear - 1 && this.view.monthSwitcher != null) {
                int monthValue = Integer.parseInt(this.view.months[this.view.monthSwitcher.getSelection()]);
                switch (this.view.selectedMonth == 3 ? this.view.selectedMonth : monthValue) {
                    case 1:
                        // suppressed keeps MonthSelectHandler from rebuilding days for months
                        // other than 1 and 2 during this jump.
                        this.view.suppressed = true;
                        this.view.monthSwitcher.setSelection(0, true);
                        // Cases 1, 2 and 3 move the month wheel to index 0 and set selectedMonth
                        // to 10, 11 or 12 respectively. sendDate passes that value as
                        // Calendar.MONTH.
                        this.view.selectedMonth = 10;
                        this.view.sendDate();
                        break;
                    case 2:
                        this.view.suppressed = true;
                        this.view.monthSwitcher.setSelection(0, true);
                        this.view.selectedMonth = 11;
                        this.view.sendDate();
                        break;
                    case 3:
                        this.view.suppressed = true;
                        this.view.monthSwitcher.setSelection(0, true);
                        this.view.selectedMonth = 12;
                        this.view.sendDate();
                        break;
                    default:
                        this.view.suppressed = false;
                        this.view.sendDate();
                        this.view.getSelectedTime();
                        break;
                }
            }
            // Runs when this year is showing and neither the month wheel nor today is on month 3.
            // The switch then uses the last months entry, which initItems makes the current month.
            if (this.view.years.length == 2 && year == Integer.parseInt(this.view.today.substring(0, 4)) && this.view.monthSwitcher != null && Integer.parseInt(this.view.months[this.view.monthSwitcher.getSelection()]) != 3 && Integer.parseInt(this.view.today.substring(5, 7)) != 3) {
                switch (Integer.parseInt(this.view.months[this.view.months.length - 1])) {
                    case 1:
                        if (Integer.parseInt(this.view.today.substring(5, 7)) != 3) {
                            // When the current month is January, index 3 is the last position,
                            // "1".
                            this.view.monthSwitcher.setSelection(3, true);
                        }
                        this.view.sendDate();
                        break;
                    case 2:
                        if (Integer.parseInt(this.view.today.substring(5, 7)) != 2) {
                            this.view.monthSwitcher.setSelection(2, true);
                        }
                        this.view.sendDate();
                        break;
                    case 3:
                        this.view.monthSwitcher.setSelection(1, true);
                        this.view.sendDate();
                        break;
                }
            }
            // March with this year showing: if resetPending is false, the touched flags show only
            // the year, and the month wheel is on "12", the wheel moves to index 1 ("1" in 12, 1,
            // 2, 3).
            if (this.view.years.length == 2 && year == Integer.parseInt(this.view.today.substring(0, 4)) && this.view.monthSwitcher != null && Integer.parseInt(this.view.today.substring(5, 7)) == 3) {
                int month = Integer.parseInt(this.view.months[this.view.monthSwitcher.getSelection()]);
                if (!this.view.resetPending && this.view.yearTouched && !this.view.monthTouched && !this.view.dayTouched && month == 12) {
                    this.view.monthSwitcher.setSelection(1, true);
                    return;
                }
                // Both paths return here, skipping the reset below, so in March suppressed keeps
                // its value.
                return;
            }
            // All other in-range paths end with suppressed cleared.
            this.view.suppressed = false;
        }
    }
}
