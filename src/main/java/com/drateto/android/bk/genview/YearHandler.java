/*
 * Year-switcher handler: stores the year at index msg.what in selectedYear and calls
 * notifyCallback; indexes at or past the list's length are ignored.
 */
package com.drateto.android.bk.genview;

import android.os.Handler;
import android.os.Message;

class YearHandler extends Handler {

	final ExtendedDatePickerView datePicker;

	YearHandler(ExtendedDatePickerView datePicker) {
		this.datePicker = datePicker;
	}

	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (msg.what < datePicker.years.length) {
			datePicker.selectedYear = Integer
					.parseInt(datePicker.years[msg.what]);
			datePicker.notifyCallback();
		}
	}
}
