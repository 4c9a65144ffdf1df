/*
 * Handles month-switcher messages for RestrictDatePicker: it stores the zero-based selMonth and
 * rebuilds dayItems. When the selected year and month match beforeDate or afterDate,
 * populateDaysOfMonth builds the list from that limit. Otherwise the month's length picks 31, 30,
 * or 28 or 29 days by selYear, and only that path calls notifyDateChanged.
 */
package com.drateto.android.bk.genview;

import android.os.Handler;
import android.os.Message;
import android.widget.ArrayAdapter;

import com.drateto.android.bk.tcb.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

class RestrictMonthHandler extends Handler {

	final RestrictDatePicker picker;

	RestrictMonthHandler (final RestrictDatePicker picker) {
		this.picker = picker;
	}

	@Override
	public void handleMessage (Message msg) {
		super.handleMessage (msg);
		if (msg.what < picker.monthItems.length) {
			picker.selMonth = Integer.parseInt (picker.monthItems[msg.what]) - 1;
			int month = Integer.parseInt (picker.monthItems[picker.monthSwitcher.getSelection ()]);
			List<String> items = new ArrayList<String> ();
			if (picker.monthSwitcher != null && picker.dayAdapter != null && picker.yearSwitcher != null) {

				// beforeDate is tested first, so if both limits fall in the same month, beforeDate
				// decides the list.
				if (picker.beforeDate != null && picker.selYear == picker.beforeDate.get (Calendar.YEAR)
						&& picker.selMonth == picker.beforeDate.get (Calendar.MONTH)) {
					picker.populateDaysOfMonth(items, picker.beforeDate);
				}
				else if (picker.afterDate != null && picker.selYear == picker.afterDate.get (Calendar.YEAR)
						&& picker.selMonth == picker.afterDate.get (Calendar.MONTH)) {
					picker.populateDaysOfMonth(items, picker.afterDate);
				}
				else {
					// month is one-based and read from the switcher's current index, while
					// selMonth came from msg.what.
					switch (month) {
					case 1:
					case 3:
					case 5:
					case 7:
					case 8:
					case 10:
					case 12:
						picker.populateDays(items);
						break;
					case 2:
						// Leap year by selYear: 2024 and 2000 give 29, 1900 gives 28.
						if (picker.selYear % 4 == 0 && picker.selYear % 100 != 0) {
							items.clear ();
							for (int i = 1; i <= 29; i++) {
								items.add (String.valueOf (i));
							}

						}
						else if (picker.selYear % 400 == 0) {
							items.clear ();
							for (int i = 1; i <= 29; i++) {
								items.add (String.valueOf (i));
							}
						}
						else {
							items.clear ();
							for (int i = 1; i <= 28; i++) {
								items.add (String.valueOf (i));
							}
						}
						// February installs its adapter inline; the other lengths go through
						// populateDays and populateThirtyDays.
						picker.dayItems = items.toArray (new String[0]);
						picker.dayAdapter = new ArrayAdapter (picker.context, R.layout.mydatepicker_switcher_view, picker.dayItems);
						picker.daySwitcher.setAdapter (picker.dayAdapter);
						picker.dayAdapter.notifyDataSetChanged ();
						break;
					case 4:
					case 6:
					case 11:
					case 9:
						picker.populateThirtyDays (items);
						break;
					}
					picker.notifyDateChanged ();
				}
			}
		}
	}
}
