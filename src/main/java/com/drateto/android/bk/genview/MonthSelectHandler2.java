/*
 * Handles a month choice: stores it zero-based in selectedMonth, rebuilds the day list to fit the
 * month's length, calls notifyCallback, and on the message that brings dayIndex to 1 sends a
 * Boolean message to initHandler. The month length comes from the month switcher's current
 * selection rather than from msg.what.
 */
package com.drateto.android.bk.genview;

import android.os.Handler;
import android.os.Message;
import android.widget.ArrayAdapter;

import com.drateto.android.bk.tcb.R;

import java.util.ArrayList;
import java.util.List;

class MonthSelectHandler2 extends Handler {
	final ExtendedDatePickerView datePicker;

	MonthSelectHandler2(ExtendedDatePickerView datePicker) {
		this.datePicker = datePicker;
	}

	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (msg.what < datePicker.months.length) {
			// Counts handled month messages; the initHandler step at the end depends on this
			// count.
			datePicker.dayIndex++;
			datePicker.selectedMonth = Integer
					.parseInt(datePicker.months[msg.what]) - 1;

			// Month number as written, 1 to 12, read from the switcher's own selection; it picks
			// the switch branch.
			int month = Integer
					.parseInt(datePicker.months[datePicker.monthSwitcher
							.getSelection()]);
			String[] newDays = null;
			List adapterDays = new ArrayList();
			if (datePicker.monthSwitcher != null
					&& datePicker.dayAdapter != null
					&& datePicker.yearSwitcher != null) {

				switch (month) {
				case 1:
				case 3:
				case 5:
				case 7:
				case 8:
				case 10:
				case 12:
					datePicker.populateDays(adapterDays);
					datePicker.notifyCallback();
					break;
				case 2:
					// Uses the selected year for the leap test: 2024 gives 29 days, 2100 gives
					// 28, 2000 gives 29.
					if (datePicker.selectedYear % 4 == 0
							&& datePicker.selectedYear % 100 != 0) {
						adapterDays.clear();
						for (int i = 1; i <= 29; i++)
							adapterDays.add(String.valueOf(i));
					} else if (datePicker.selectedYear % 400 == 0) {
						adapterDays.clear();
						for (int i = 1; i <= 29; i++)
							adapterDays.add(String.valueOf(i));
					} else {
						adapterDays.clear();
						for (int i = 1; i <= 28; i++)
							adapterDays.add(String.valueOf(i));
					}

					// February builds its adapter here rather than through a populate method,
					// installing a new ArrayAdapter over the 28- or 29-item array.
					newDays = (String[]) adapterDays.toArray(new String[0]);
					datePicker.days = newDays;
					datePicker.dayAdapter = new ArrayAdapter(datePicker.context,
							R.layout.mydatepicker_switcher_view, datePicker.days);
					datePicker.daySwitcher.setAdapter(datePicker.dayAdapter);
					datePicker.dayAdapter.notifyDataSetChanged();
					datePicker.notifyCallback();
					break;
				// Case labels are constant expressions: 2 + 2 is 4, 4 + 2 is 6 and 9 + 2 is 11, so
				// April, June, September and November get 30 days. Any other number matches no
				// case and changes nothing.
				case 2 + 2:
				case 4 + 2:
				case 9:
				case 9 + 2:
					datePicker.populateDays30(adapterDays);
					datePicker.notifyCallback();
					break;

				}
			}

			// True only when dayIndex is exactly 1 after the increment; the message carries obj
			// false, a Boolean, unlike the empty message the delayed task sends.
			if (datePicker.dayIndex == 1) {
				datePicker.dayListLoading = true;
				Message daySelectPermit = Message.obtain();
				daySelectPermit.obj = false;
				datePicker.initHandler.sendMessage(daySelectPermit);
			}

		}
	}
}
