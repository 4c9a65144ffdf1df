/*
 * Handles a year index for DatePickerView3: years[msg.what] is parsed into selectedYear and the
 * selection is posted. The day list is not rebuilt here.
 */
package com.drateto.android.bk.genview;

import android.os.Handler;
import android.os.Message;

class YearValueHandler extends Handler {

	final DatePickerView3 owner;

	YearValueHandler(DatePickerView3 owner) {
		this.owner = owner;
	}

	@Override
	public void handleMessage(final Message msg) {
		super.handleMessage(msg);
		if (msg.what < owner.years.length) {
			owner.selectedYear = Integer.parseInt(owner.years[msg.what]);
			owner.postSelectedTime();
		}
	}
}
