/*
 * Handles year-switcher messages whose what indexes picker.years, parses the entry into
 * selectedYear and calls notifySelection. MonthChangeHandler uses that year for February's leap
 * rule.
 */
package com.drateto.android.bk.genview;

import android.os.Handler;
import android.os.Message;

class ValueSelectHandler extends Handler {
	final DatePickerView4 picker;

	ValueSelectHandler(DatePickerView4 picker) {
		this.picker = picker;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);

		if (msg.what < picker.years.length) {
			picker.selectedYear = Integer.parseInt(picker.years[msg.what]);
			picker.notifySelection();
		}

	}
}
