/*
 * Moves the switchers to year index 0 and to beforeDate's month and day. It passes false when
 * msg.obj is a Boolean and true otherwise, including when obj is null. Nothing happens while
 * beforeDate is null.
 */
package com.drateto.android.bk.genview;

import android.os.Handler;
import android.os.Message;

import java.util.Calendar;

class PickerSyncHandler extends Handler {
	final RestrictFundDatePicker picker;

	PickerSyncHandler(RestrictFundDatePicker picker) {
		this.picker = picker;
	}

	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (msg.obj instanceof Boolean) {
			if (picker.beforeDate != null) {
				picker.yearSwitcher.setSelection(0, false);
				picker.monthSwitcher.setSelection(picker.beforeDate
						.get(Calendar.MONTH), false);
				// Calendar.MONTH is already zero-based, but DAY_OF_MONTH starts at 1, hence the
				// -1: day 15 becomes index 14.
				picker.daySwitcher.setSelection(picker.beforeDate.get(Calendar.DAY_OF_MONTH)-1, false);
			}
		} else {
			if (picker.beforeDate != null) {
				picker.yearSwitcher.setSelection(0, true);
				picker.monthSwitcher.setSelection(picker.beforeDate
						.get(Calendar.MONTH), true);
				picker.daySwitcher.setSelection(picker.beforeDate.get(Calendar.DAY_OF_MONTH)-1, true);
			}
		}
	}

}
