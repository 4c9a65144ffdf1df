/*
 * Handles day-switcher messages whose what indexes picker.days: it sets selectedDay and then calls
 * notifySelection. Out-of-range indexes are ignored.
 */
package com.drateto.android.bk.genview;

import android.os.Handler;
import android.os.Message;

class ValueChangeHandler extends Handler {
	final DatePickerView4 picker;

	ValueChangeHandler(DatePickerView4 picker) {
		this.picker = picker;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);

		if (msg.what < picker.days.length) {
			picker.selectedDay = Integer.parseInt(picker.days[msg.what]);
			// dayOffset changes only when the selection is neither first nor last. For example,
			// with days "1" to "30" and selection 4, it becomes 4 from days[3]; selection 0 or 29
			// leaves it unchanged.
			if (picker.daySwitcher.getSelection() - 1 >= 0
					&& picker.daySwitcher.getSelection() < picker.days.length - 1) {
				picker.dayOffset = Integer
						.parseInt(picker.days[picker.daySwitcher.getSelection() - 1]);
			}
			picker.notifySelection();
		}
	}
}
