/*
 * Handles month-wheel picks for DatePickerView. It stores the chosen month, refills the day wheel
 * to that month's length through the view's fill methods, and posts the date with sendDate. The
 * first valid month change also posts a reset to resetHandler, moving the wheels back to today.
 */
package com.drateto.android.bk.genview;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;

class MonthSelectHandler extends Handler {
    final DatePickerView view;

    MonthSelectHandler(DatePickerView datePickerView) {
        this.view = datePickerView;
    }

    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // msg.what is an index into months; out-of-range values are ignored.
        if (msg.what < this.view.months.length) {
            this.view.yearTouched = false;
            this.view.monthTouched = true;
            this.view.dayTouched = false;
            this.view.changeCount++;
            // Months hold 1 to 12, but selectedMonth is zero-based, so "12" is stored as 11.
            this.view.selectedMonth = Integer.parseInt(this.view.months[msg.what]) - 1;
            // The day count follows the wheel's current position, which is read separately from
            // msg.what.
            int month = Integer.parseInt(this.view.months[this.view.monthSwitcher.getSelection()]);
            ArrayList arrayList = new ArrayList();
            // Normal path: months 1, 3, 5, 7, 8, 10 and 12 get 31 days, months 4, 6, 9 and 11 get
            // 30, and month 2 goes to fillDaysOfMonth.
            if (this.view.monthSwitcher != null && this.view.dayAdapter != null && this.view.yearSwitcher != null && !this.view.suppressed) {
                int year = Integer.parseInt(this.view.years[this.view.yearSwitcher.getSelection()]);
                switch (month) {
                    case 1:
                        DatePickerView.callFillDays(this.view, arrayList);
                        // With two years and the previous year showing, moves the year wheel to
                        // this year.
                        if (this.view.years.length == 2 && year == this.view.selectedYear - 1) {
                            this.view.yearSwitcher.setSelection(1, true);
                        }
                        this.view.sendDate();
                        break;
                    case 2:
                        this.view.fillDaysOfMonth(arrayList, year);
                        this.view.sendDate();
                        break;
                    case 3:
                        DatePickerView.callFillDays(this.view, arrayList);
                        if (this.view.years.length == 2 && year == this.view.selectedYear - 1) {
                            this.view.yearSwitcher.setSelection(1, true);
                        }
                        this.view.sendDate();
                        break;
                    case 4:
                    case 6:
                    case 9:
                    case 11:
                        this.view.fillThirtyDays(arrayList);
                        this.view.sendDate();
                        break;
                    case 5:
                    case 7:
                    case 8:
                    case 10:
                    case 12:
                        DatePickerView.callFillDays(this.view, arrayList);
                        this.view.sendDate();
                        break;
                }
            } else if (this.view.monthSwitcher != null && this.view.dayAdapter != null && this.view.yearSwitcher != null && this.view.suppressed) {
                int year = Integer.parseInt(this.view.years[this.view.yearSwitcher.getSelection()]);
                switch (month) {
                    case 1:
                        DatePickerView.callFillDays(this.view, arrayList);
                        if (this.view.years.length == 2 && year == this.view.selectedYear - 1) {
                            this.view.yearSwitcher.setSelection(1, true);
                        }
                        this.view.sendDate();
                        break;
                    case 2:
                        this.view.fillDaysOfMonth(arrayList, year);
                        this.view.sendDate();
                        break;
                    default:
                        break;
                }
            }
            // Every valid month message increments changeCount, so this fires once. The Boolean
            // obj sends DatePickerResetHandler into its first branch.
            if (this.view.changeCount == 1) {
                this.view.resetPending = true;
                Message resetMessage = Message.obtain();
                resetMessage.obj = Boolean.valueOf(false);
                this.view.resetHandler.sendMessage(resetMessage);
                return;
            }
            // Later changes clear the flag, which re-enables YearSelectHandler's March adjustment.
            this.view.resetPending = false;
        }
    }
}
