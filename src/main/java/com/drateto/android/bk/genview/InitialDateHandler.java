/*
 * Moves DatePickerView3's switchers to the current year (the last entry of years), the one-based
 * currentMonth minus one and today's day of month minus one. A message whose obj is a Boolean, as
 * DaysRefreshHandler sends, passes false as the day switcher's flag. Any other message, such as
 * the empty one from DelayedRefreshRunnable, passes true.
 */
package com.drateto.android.bk.genview;

import android.os.Handler;
import android.os.Message;

import java.util.Calendar;

class InitialDateHandler extends Handler {

	final DatePickerView3 owner;

	InitialDateHandler(DatePickerView3 owner) {
		this.owner = owner;
	}

	@Override
	public void handleMessage(final Message msg) {
		super.handleMessage(msg);
		if (msg.obj instanceof Boolean) {
			Calendar calendar = Calendar.getInstance();
			owner.yearSwitcher.setSelection(owner.years.length - 1, true);
			owner.monthSwitcher.setSelection(owner.currentMonth - 1, true);
			owner.daySwitcher.setSelection(calendar.get(Calendar.DAY_OF_MONTH) - 1, false);
		}
		else {
			Calendar calendar = Calendar.getInstance();
			owner.yearSwitcher.setSelection(owner.years.length - 1, true);
			owner.monthSwitcher.setSelection(owner.currentMonth - 1, true);
			owner.daySwitcher.setSelection(calendar.get(Calendar.DAY_OF_MONTH) - 1, true);
		}
	}
}
