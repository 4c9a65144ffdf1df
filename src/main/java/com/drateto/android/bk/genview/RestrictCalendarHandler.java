/*
 * Moves a RestrictDatePicker's switchers to beforeDate: year index 0, beforeDate's zero-based
 * month as the month index, and its day of month minus one as the day index. A message with a
 * Boolean obj passes false as each setSelection flag; any other message passes true. With no
 * beforeDate nothing moves.
 */
package com.drateto.android.bk.genview;

import android.os.Handler;
import android.os.Message;

import java.util.Calendar;

class RestrictCalendarHandler extends Handler {

	final RestrictDatePicker picker;

	RestrictCalendarHandler (final RestrictDatePicker picker) {
		this.picker = picker;
	}

	@Override
	public void handleMessage (Message msg) {
		super.handleMessage (msg);
		if (msg.obj instanceof Boolean) {
			if (picker.beforeDate != null) {
				picker.yearSwitcher.setSelection (0, false);
				picker.monthSwitcher.setSelection (picker.beforeDate.get (Calendar.MONTH), false);
				picker.daySwitcher.setSelection (picker.beforeDate.get (Calendar.DAY_OF_MONTH) - 1, false);
			}
		}
		else {
			if (picker.beforeDate != null) {
				picker.yearSwitcher.setSelection (0, true);
				picker.monthSwitcher.setSelection (picker.beforeDate.get (Calendar.MONTH), true);
				picker.daySwitcher.setSelection (picker.beforeDate.get (Calendar.DAY_OF_MONTH) - 1, true);
			}
		}
	}
}
