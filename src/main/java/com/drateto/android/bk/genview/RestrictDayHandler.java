/*
 * Handles a day index for RestrictDatePicker: dayItems[msg.what] becomes selDay, dayIndex takes
 * the entry before the current selection, and notifyDateChanged announces the change.
 */
package com.drateto.android.bk.genview;

import android.os.Handler;
import android.os.Message;

import java.util.Calendar;

class RestrictDayHandler extends Handler {

	final RestrictDatePicker picker;

	RestrictDayHandler (final RestrictDatePicker picker) {
		this.picker = picker;
	}

	@Override
	public void handleMessage (Message msg) {
		super.handleMessage (msg);
		if (msg.what < picker.dayItems.length) {
			picker.selDay = Integer.parseInt (picker.dayItems[msg.what]);
			if (picker.daySwitcher.getSelection () - 1 >= 0 && picker.daySwitcher.getSelection () < picker.dayItems.length - 1) {
				picker.dayIndex = Integer.parseInt (picker.dayItems[picker.daySwitcher.getSelection () - 1]);
			}
			picker.notifyDateChanged ();
			// Clamping runs after the change was announced, and only when the selected month is
			// later in afterDate's year. For example, with afterDate in May (month 4) and June (5)
			// selected, the switcher jumps to afterDate's day minus one.
			if (picker.afterDate != null) {
				if (picker.selYear == picker.afterDate.get (Calendar.YEAR)) {
					// past the upper limit: clamp the day to the limit's day
					if (picker.selMonth > picker.afterDate.get (Calendar.MONTH)) {
						picker.daySwitcher.setSelection (picker.afterDate.get (Calendar.DATE) - 1, true);
					}
				}
			}

		}
	}

}
