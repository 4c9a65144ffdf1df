/*
 * Day-switcher handler: msg.what is the day index; it stores that day in selectedDay, puts the
 * item before the switcher's selection in pendingDayIndex, then calls notifyCallback.
 */
package com.drateto.android.bk.genview;

import android.os.Handler;
import android.os.Message;

class DaySelectHandler2 extends Handler {
	final ExtendedDatePickerView datePicker;

	DaySelectHandler2(ExtendedDatePickerView datePicker) {
		this.datePicker = datePicker;
	}

	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (msg.what < datePicker.days.length) {
			datePicker.selectedDay = Integer.parseInt(datePicker.days[msg.what]);

			// Only selections from 1 to length - 2 qualify, so index -1 is never read.
			if (datePicker.daySwitcher.getSelection() - 1 >= 0
					&& datePicker.daySwitcher.getSelection() < datePicker.days.length - 1) {
				datePicker.pendingDayIndex = Integer
						.parseInt(datePicker.days[datePicker.daySwitcher
								.getSelection() - 1]);
			}
			datePicker.notifyCallback();
		}
	}
}
