package com.drateto.android.bk.genview;

import android.os.Handler;
import android.os.Message;

/**
 * A {@link Handler} used when a specific day has been selected inside an date
 * picker view.
 * 
 */
class DaySelectionHandler extends Handler {

	/**
	 * Reference to the owning {@link RecentDatePickerView} instance.
	 */
	final RecentDatePickerView owner;

	/**
	 * 
	 * @param newOwner
	 *            The owning {@link RecentDatePickerView} instance.
	 */
	DaySelectionHandler(final RecentDatePickerView newOwner) {
		super();
		owner = newOwner;
	}

	/**
	 * Is used to update the owner's selected day.
	 */
	@Override
	public void handleMessage(final Message msg) {
		super.handleMessage(msg);
		// Only indices that fall inside the current day list are handled.
		if (msg.what < owner.days.length) {
			owner.selectedDay = Integer.parseInt(owner.days[msg.what]);
			// previousDay is updated only when the selection has a day before it and is not the
			// last entry.
			if(((owner.daySwitcher.getSelection() - 1) >= 0) && (owner.daySwitcher.getSelection() < (owner.days.length - 1))) {
				owner.previousDay = Integer.parseInt(owner.days[owner.daySwitcher.getSelection() - 1]);
			}
			
			owner.sendDate();
		}
	}
}
