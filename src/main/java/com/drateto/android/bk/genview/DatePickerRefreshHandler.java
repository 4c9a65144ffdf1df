/*
 * Moves a DatePickerView4's three switchers to the last year entry, the current month and today's
 * day of month. A message whose obj is a Boolean passes false as the day switcher's second
 * argument. Any other message, including an empty one with a null obj, passes true.
 */
package com.drateto.android.bk.genview;

import android.os.Handler;
import android.os.Message;

import java.util.Calendar;

class DatePickerRefreshHandler extends Handler {
	final DatePickerView4 picker;

	DatePickerRefreshHandler(DatePickerView4 picker) {
		this.picker = picker;
	}
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (msg.obj instanceof Boolean) {
			Calendar today = Calendar.getInstance();
			picker.yearSwitcher.setSelection(picker.years.length - 1, true);
			// currentMonth is 1-based and the switcher index is 0-based, so month 5 selects index
			// 4. The day index is derived the same way from today's DAY_OF_MONTH.
			picker.monthSwitcher.setSelection(picker.currentMonth - 1, true);
			picker.daySwitcher.setSelection(today
					.get(Calendar.DAY_OF_MONTH) - 1, false);
		} else {
			Calendar today = Calendar.getInstance();
			picker.yearSwitcher.setSelection(picker.years.length - 1, true);
			picker.monthSwitcher.setSelection(picker.currentMonth - 1, true);
			picker.daySwitcher.setSelection(today
					.get(Calendar.DAY_OF_MONTH) - 1, true);
		}
	}
}
