/*
 * Rebuilds a DatePickerView4's day list when the month switcher reports a selection, where
 * msg.what indexes picker.months. selectedMonth is stored 0-based from msg.what, while the day
 * list is built from the switcher's own current selection. Thirty-one and thirty-day months
 * delegate to fillDays and fillThirtyDays. February is built here from selectedYear, and every
 * month case ends with notifySelection. On the first accepted message, loadCount reaches 1, ready
 * is set and a Boolean false is posted to syncHandler.
 */
package com.drateto.android.bk.genview;

import android.os.Handler;
import android.os.Message;
import android.widget.ArrayAdapter;

import com.drateto.android.bk.tcb.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 依選取的月份重建日期清單
 */
class MonthChangeHandler extends Handler {
	final DatePickerView4 picker;

	MonthChangeHandler(DatePickerView4 picker) {
		this.picker = picker;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// An out-of-range what is ignored entirely, including the loadCount increment.
		if (msg.what < picker.months.length) {
			picker.loadCount++;
			// For example, months[msg.what] "3" gives selectedMonth 2.
			picker.selectedMonth = Integer.parseInt(picker.months[msg.what]) - 1;
			int month = Integer
					.parseInt(picker.months[picker.monthSwitcher.getSelection()]);
			List<String> days = new ArrayList<String>();
			if (picker.monthSwitcher != null && picker.dayAdapter != null
					&& picker.yearSwitcher != null) {

				switch (month) {
				// count days for 31 day month
				case 1:
				case 3:
				case 5:
				case 7:
				case 8:
				case 10:
				case 12:
					picker.fillDays(days);
					picker.notifySelection();
					break;
				// count days for February (28 or 29 days)
				case 2:
					// Gregorian leap rule: divisible by 4 but not 100, or divisible by 400. For
					// example 2000 and 2024 get 29 days, 1900 gets 28. It uses selectedYear, not
					// currentYear.
					if (picker.selectedYear % 4 == 0
							&& picker.selectedYear % 100 != 0) {
						days.clear();
						for (int i = 1; i <= 29; i++) {
							days.add(Integer.toString(i));
						}
					} else if (picker.selectedYear % 400 == 0) {
						days.clear();
						for (int i = 1; i <= 29; i++) {
							days.add(Integer.toString(i));
						}
					} else {
						days.clear();
						for (int i = 1; i <= 28; i++) {
							days.add(Integer.toString(i));
						}
					}
					// February replaces both picker.days and the day adapter itself, so the
					// switcher gets a 28- or 29-entry adapter.
					picker.days = days.toArray(new String[0]);
					picker.dayAdapter = new ArrayAdapter<String>(
							picker.context, R.layout.mydatepicker_switcher_view,
							picker.days);
					picker.daySwitcher.setAdapter(picker.dayAdapter);
					picker.dayAdapter.notifyDataSetChanged();
					picker.notifySelection();
					break;
				// count days for 30 day month
				case 4:
				case 6:
				case 9:
				case 11:
					picker.fillThirtyDays(days);
					picker.notifySelection();
					break;
				default:
					break;
				}
			}
			// Fires only on the first accepted message; later month changes never resend the ready
			// message.
			if (picker.loadCount == 1) {
				picker.ready = true;
				Message obMsg = Message.obtain();
				obMsg.obj = false;
				picker.syncHandler.sendMessage(obMsg);
			}
		}
	}
}
