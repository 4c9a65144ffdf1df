/*
 * Day-switcher handler for RestrictFundDatePicker: msg.what indexes dayItems, and indexes at or
 * past its length are ignored.
 */
package com.drateto.android.bk.genview;

import android.os.Handler;
import android.os.Message;

import java.util.Calendar;

/**
 * Stores the chosen day, reports the date, and past afterDate's month in the same year snaps back to
 * afterDate's day.
 */
class RestrictDaySelectHandler extends Handler {
	final RestrictFundDatePicker picker;

	RestrictDaySelectHandler(RestrictFundDatePicker picker) {
		this.picker = picker;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what < picker.dayItems.length) {
			picker.selDay = Integer.parseInt(picker.dayItems[msg.what]);

			// Only selections from 1 to length - 2 qualify, so dayItems[-1] is never read.
			if (picker.daySwitcher.getSelection() - 1 >= 0
					&& picker.daySwitcher.getSelection() < picker.dayItems.length - 1) {
				picker.dayIndex = Integer.parseInt(picker.dayItems[picker.daySwitcher
						.getSelection() - 1]);
			}
			picker.notifyDateChanged();
			// Runs after notifyDateChanged, so the date already reported holds the chosen day.
			// selMonth and Calendar.MONTH are both zero-based: with afterDate in month 4 and
			// selMonth 5 in the same year, the switcher moves to afterDate's day.
			if (picker.afterDate != null
					&& picker.selYear == picker.afterDate.get(Calendar.YEAR)
					&& picker.selMonth > picker.afterDate.get(Calendar.MONTH)) {
				picker.daySwitcher.setSelection(picker.afterDate.get(Calendar.DAY_OF_MONTH)-1, true);
			}
		}
	}
}
