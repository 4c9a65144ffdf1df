package com.drateto.android.bk.genview;

import android.os.Handler;
import android.os.Message;
import android.widget.ArrayAdapter;

import com.drateto.android.bk.tcb.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A {@link Handler} used when a specific month has been selected inside an date picker
 * view. The handler will update the day list (and their corresponding adapter).
 * 
 */
class MonthSelectionHandler extends Handler {

	/**
	 * Reference to the owning {@link RecentDatePickerView} instance.
	 */
	final RecentDatePickerView owner;

	/**
	 * 
	 * @param newOwner The owning {@link RecentDatePickerView} instance.
	 */
	MonthSelectionHandler(final RecentDatePickerView newOwner) {
		super();
		owner = newOwner;
	}

	/**
	 * Is used to update the days adapter when the days of the month changes.
	 */
	@Override
	public void handleMessage(final Message msg) {
		super.handleMessage(msg);
		// Only indices that fall inside the month list are handled; any other message is ignored.
		if (msg.what < owner.months.length) {
			// update change counter
			owner.changeCount++;
    		
    		// Month 0 is January, so the one-based month string is reduced by one before it is
    		// stored.
    		final int year = Integer.parseInt(owner.years[owner.yearSwitcher
					.getSelection()]);
			owner.selectedMonth = Integer.parseInt(owner.months[msg.what]) - 1;
			
    		final int nextMonth = Integer.parseInt(owner.months[owner.monthSwitcher
					.getSelection()]);
    		
    		List<String> list = new ArrayList<String>();
    		
    		// make sure all "month" related view elements are here
			if (owner.monthSwitcher != null && owner.dayAdapter != null
					&& owner.yearSwitcher != null) {
				// The day count follows the switcher's current selection, not msg.what, so both
				// have to point at the same month.
				switch (nextMonth) {
				case 1:
				case 3:
				case 5:
				case 7:
				case 8:
				case 10:
				case 12:
					owner.fillDays(list);
					owner.sendDate();
					break;
				case 2:
					// A year of 0 falls back to the current year for the leap-year test.
					if (year == 0) {
						// Gregorian rule: divisible by 4 but not by 100, or divisible by 400. For
						// example, 2000 gives 29 days and 1900 gives 28.
						if ((owner.currentYear % 4) == 0
								&& (owner.currentYear % 100) != 0) {
							list.clear();
							for (int i = 1; i <= 29; i++) {
								list.add(String.valueOf(i));
							}
						} else if ((owner.currentYear % 400) == 0) {
							list.clear();
							for (int i = 1; i <= 29; i++) {
								list.add(String.valueOf(i));
							}
						} else {
							list.clear();
							for (int i = 1; i <= 28; i++) {
								list.add(String.valueOf(i));
							}
						}
					} else {
						if ((year % 4) == 0 && (year % 100) != 0) {
							list.clear();
							for (int i = 1; i <= 29; i++) {
								list.add(String.valueOf(i));
							}
						} else if ((year % 400) == 0) {
							list.clear();
							for (int i = 1; i <= 29; i++) {
								list.add(String.valueOf(i));
							}
						} else {
							list.clear();
							for (int i = 1; i <= 28; i++) {
								list.add(String.valueOf(i));
							}
						}
					}
					// A new adapter is built because ArrayAdapter over an array cannot change its
					// length in place.
					owner.days = list.toArray(new String[0]);
					owner.dayAdapter = new ArrayAdapter<String>(owner.context,
							R.layout.mydatepicker_switcher_view, owner.days);
					owner.daySwitcher.setAdapter(owner.dayAdapter);
					owner.dayAdapter.notifyDataSetChanged();
					
					owner.sendDate();
					
					break;
				case 4:
				case 6:
				case 9:
				case 11:
					owner.fillThirtyDays(list);
					
					owner.sendDate();
					
					break;
				}
			}
			// Only the first month change after creation sends the reset message, with obj set to
			// false.
			if (owner.changeCount == 1) {
				owner.suppressed = true;
				Message suppressMsg = Message.obtain();
				suppressMsg.obj = false;
				owner.resetHandler.sendMessage(suppressMsg);
			}
		}
	}
}
