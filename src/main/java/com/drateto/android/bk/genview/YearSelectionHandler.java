/*
 * Handles year-switcher messages for DatePickerView2 and keeps month and year in step when the
 * list holds two years. Choosing selectedYear - 1 while January or February is in view moves the
 * month switcher to its first entry and sets dayListLoading. Choosing the year in todayText may
 * move the month switcher, depending on today's month and the last month entry. The flags are set
 * to dayReady true and the others false, and the final check reads them.
 */
package com.drateto.android.bk.genview;

import android.os.Handler;
import android.os.Message;

class YearSelectionHandler extends Handler {

	final DatePickerView2 owner;

	YearSelectionHandler(DatePickerView2 owner) {
		this.owner = owner;
	}

	@Override
	public void handleMessage(final Message msg) {
		super.handleMessage(msg);
		if (msg.what < owner.years.length) {
			owner.dayReady = true;
			owner.yearReady = false;
			owner.initialized = false;
			int year = Integer.parseInt(owner.years[msg.what]);
			if (owner.years.length == 2 && year == owner.selectedYear - 1 && owner.monthSwitcher != null) {
				int month = Integer.parseInt(owner.months[owner.monthSwitcher.getSelection()]);
				// When selectedMonth equals 2, that value replaces the switcher's month, so the
				// case 2 branch runs.
				if (owner.selectedMonth == 2) {
					month = owner.selectedMonth;
				}
				switch (month) {
				case 1:
					owner.dayListLoading = true;
					owner.monthSwitcher.setSelection(0, true);
					owner.selectedMonth = 11;
					owner.notifyCallback();
					break;
				case 2:
					owner.dayListLoading = true;
					owner.monthSwitcher.setSelection(0, true);
					owner.selectedMonth = 12;
					owner.notifyCallback();
					break;
				default:
					owner.dayListLoading = false;
					owner.notifyCallback();
					owner.getSelectedTime();
					break;
				}
			}

			// todayText characters 0 to 3 are the year and 5 to 6 the month. When today's month is
			// 2 nothing changes here; otherwise a last month entry of 1 selects month index 2 and
			// of 2 selects index 1.
			if (owner.years.length == 2 && year == Integer.parseInt(owner.todayText.substring(0, 4)) && owner.monthSwitcher != null) {
				if (Integer.parseInt(owner.todayText.substring(5, 7)) == 2) {
				} else {
					switch (Integer.parseInt(owner.months[owner.months.length - 1])) {
					case 1:
						owner.monthSwitcher.setSelection(2, true);
						owner.notifyCallback();
						break;
					case 2:
						owner.monthSwitcher.setSelection(1, true);
						owner.notifyCallback();
						break;
					default:
						break;
					}
				}
			}

			// In today's year with today's month equal to 2, a December selection moves to index 1
			// only while the flags still hold this handler's pattern. In every other case
			// dayListLoading is cleared.
			if (owner.years.length == 2 && year == Integer.parseInt(owner.todayText.substring(0, 4)) && owner.monthSwitcher != null
					&& Integer.parseInt(owner.todayText.substring(5, 7)) == 2) {
				int month = Integer.parseInt(owner.months[owner.monthSwitcher.getSelection()]);
				if (!owner.monthReady && owner.dayReady && !owner.yearReady && !owner.initialized && month == 12) {
					owner.monthSwitcher.setSelection(1, true);
				}
			}
			else {
				owner.dayListLoading = false;
			}
		}
	}
}
