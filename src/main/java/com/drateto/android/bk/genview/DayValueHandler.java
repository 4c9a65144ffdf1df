/*
 * Handles the day switcher's message: msg.what indexes owner.days, the parsed value becomes
 * selectedDay, and the selection is posted. Indexes outside the list are ignored.
 */
package com.drateto.android.bk.genview;

import android.os.Handler;
import android.os.Message;

class DayValueHandler extends Handler {

	final DatePickerView3 owner;

	DayValueHandler(DatePickerView3 owner) {
		this.owner = owner;
	}

	@Override
	public void handleMessage(final Message msg) {
		super.handleMessage(msg);
		if (msg.what < owner.days.length) {
			owner.selectedDay = Integer.parseInt(owner.days[msg.what]);
			// Because days holds "1" to "n", days[sel - 1] parses back to sel, so previousDay
			// becomes the current index. The first and last indexes leave it unchanged.
			if (owner.daySwitcher.getSelection() - 1 >= 0 && owner.daySwitcher.getSelection() < owner.days.length - 1) {
				owner.previousDay = Integer.parseInt(owner.days[owner.daySwitcher.getSelection() - 1]);
			}
			owner.postSelectedTime();
		}
	}
}
