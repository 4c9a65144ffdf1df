/*
 * On any message, moves the year, month and day switchers to fixed positions; the year index is
 * years.length minus 51, so 100 years gives index 49.
 */
package com.drateto.android.bk.genview;

import android.os.Handler;
import android.os.Message;

class DefaultSelectHandler extends Handler {
	final ExtendedDatePickerView datePicker;

	DefaultSelectHandler(ExtendedDatePickerView datePicker) {
		this.datePicker = datePicker;
	}

	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		datePicker.yearSwitcher.setSelection(datePicker.years.length - 51,
				true);
		datePicker.monthSwitcher.setSelection(5, true);
		datePicker.daySwitcher.setSelection(14, false);
	}
}
