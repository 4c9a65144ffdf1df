/*
 * Handles a day index for DatePickerView2: the parsed value of days[msg.what] becomes selectedDay,
 * and then notifyCallback runs. It clears dayReady and yearReady and sets initialized, flags that
 * YearSelectionHandler checks.
 */
package com.drateto.android.bk.genview;

import android.os.Handler;
import android.os.Message;

class MonthRangeHandler extends Handler {

	final DatePickerView2 owner;

	MonthRangeHandler(DatePickerView2 owner) {
		this.owner = owner;
	}

	@Override
	public void handleMessage(final Message msg) {
		super.handleMessage(msg);
		if (msg.what < owner.days.length) {
			owner.dayReady = false;
			owner.yearReady = false;
			owner.initialized = true;
			owner.selectedDay = Integer.parseInt(owner.days[msg.what]);
			// pendingDayIndex takes the value of the entry just before the current selection; the
			// first and last indexes leave it as it was.
			if (owner.daySwitcher.getSelection() - 1 >= 0 && owner.daySwitcher.getSelection() < owner.days.length - 1) {
				owner.pendingDayIndex = Integer.parseInt(owner.days[owner.daySwitcher.getSelection() - 1]);
			}
			owner.notifyCallback();
		}
	}
}
