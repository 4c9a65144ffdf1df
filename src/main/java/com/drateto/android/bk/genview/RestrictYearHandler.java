/*
 * Handles a year index for RestrictDatePicker: yearItems[msg.what] is parsed into selYear and
 * notifyDateChanged runs. Out-of-range indexes are ignored, and the day list is not rebuilt here.
 */
package com.drateto.android.bk.genview;

import android.os.Handler;
import android.os.Message;

class RestrictYearHandler extends Handler {

	final RestrictDatePicker picker;

	RestrictYearHandler (final RestrictDatePicker picker) {
		this.picker = picker;
	}

	@Override
	public void handleMessage (Message msg) {
		super.handleMessage (msg);
		if (msg.what < picker.yearItems.length) {
			picker.selYear = Integer.parseInt (picker.yearItems[msg.what]);
			picker.notifyDateChanged ();

		}
	}
}
