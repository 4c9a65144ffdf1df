/*
 * Moves the owner's switchers to the newest year and month, which are the last list entries, and
 * to today's day, turning the 1-based DAY_OF_MONTH into an index. A Boolean in obj selects without
 * animation; any other message, such as DelayedInitRunnable's empty one, animates.
 */
package com.drateto.android.bk.genview;

import android.os.Handler;
import android.os.Message;

import java.util.Calendar;

class InitHandler extends Handler {
	final DatePickerView2 owner;

	InitHandler(DatePickerView2 owner) {
		super();
		this.owner = owner;
	}

	public void handleMessage(final Message msg) {
		super.handleMessage(msg);
		if (msg.obj instanceof Boolean) {
			Calendar cal = Calendar.getInstance();	
			owner.yearSwitcher.setSelection(owner.years.length - 1, false);
			owner.monthSwitcher.setSelection(owner.months.length - 1, false);
			owner.daySwitcher.setSelection(cal.get(Calendar.DAY_OF_MONTH) - 1, false);
		} else {
			Calendar cal = Calendar.getInstance();
			owner.yearSwitcher.setSelection(owner.years.length - 1, true);
			owner.monthSwitcher.setSelection(owner.months.length - 1, true);
			owner.daySwitcher.setSelection(cal.get(Calendar.DAY_OF_MONTH) - 1, true);
		}
	}
}
