package com.drateto.android.bk.genview;

import android.os.Handler;
import android.os.Message;

/**
 * Stores the chosen year and reports the date; msg.what is the year index.
 */
class RestrictYearHandler2 extends Handler {
	final RestrictFundDatePicker picker;

	RestrictYearHandler2(RestrictFundDatePicker picker) {
		this.picker = picker;
	}

	@Override
	public void handleMessage(Message msg) {
		// Indices past the end are ignored; a negative index is not checked.
		if (msg.what < picker.yearItems.length) {
			picker.selYear = Integer.parseInt(picker.yearItems[msg.what]);
			picker.notifyDateChanged();
		}
	}
}
