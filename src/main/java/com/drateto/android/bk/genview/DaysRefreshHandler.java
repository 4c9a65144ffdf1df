/*
 * Handles month-switcher messages for DatePickerView3. It stores the zero-based selectedMonth,
 * rebuilds the day list for that month (31, 30, or 28 or 29 for February by selectedYear) and
 * posts the selection. On the first month message it also sends initHandler a Boolean message,
 * which sets the switchers to today.
 */
package com.drateto.android.bk.genview;

import android.os.Handler;
import android.os.Message;
import android.widget.ArrayAdapter;

import com.drateto.android.bk.tcb.R;

import java.util.ArrayList;
import java.util.List;

class DaysRefreshHandler extends Handler {

	final DatePickerView3 owner;

	DaysRefreshHandler(DatePickerView3 owner) {
		this.owner = owner;
	}

	@Override
	public void handleMessage(final Message msg) {
		super.handleMessage(msg);
		if (msg.what < owner.months.length) {
			owner.changeCount++;
			owner.selectedMonth = Integer.parseInt(owner.months[msg.what]) - 1;
			// The day count is keyed by the switcher's current index rather than msg.what, and
			// month is one-based here, unlike selectedMonth.
			int month = Integer.parseInt(owner.months[owner.monthSwitcher.getSelection()]);
			List<String> items = new ArrayList<String>();
			if (owner.monthSwitcher != null && owner.dayAdapter != null && owner.yearSwitcher != null) {
				switch (month) {
				case 1:
				case 3:
				case 5:
				case 7:
				case 8:
				case 10:
				case 12:
					DatePickerView3.fillDaysOf(owner, items);
					owner.postSelectedTime();
					break;
				case 2:
					// February length uses selectedYear; 2024 gives 29 days,
					// 1900 gives 28 and 2000 gives 29.
					if (owner.selectedYear % 4 == 0 && owner.selectedYear % 100 != 0) {
						items.clear();
						for (int i = 1; i <= 29; i++) {
							items.add(String.valueOf(i));
						}

					}
					else if (owner.selectedYear % 400 == 0) {
						items.clear();
						for (int i = 1; i <= 29; i++) {
							items.add(String.valueOf(i));
						}
					}
					else {
						items.clear();
						for (int i = 1; i <= 28; i++) {
							items.add(String.valueOf(i));
						}
					}
					// February builds its adapter inline rather than through a fill helper, so
					// syncDaySelection does not run for it.
					owner.days = items.toArray(new String[0]);
					owner.dayAdapter = new ArrayAdapter(owner.context, R.layout.mydatepicker_switcher_view, owner.days);
					owner.daySwitcher.setAdapter(owner.dayAdapter);
					owner.dayAdapter.notifyDataSetChanged();
					owner.postSelectedTime();
					break;
				case 4:
				case 6:
				case 11:
				case 9:
					owner.fillThirtyDays(items);
					owner.postSelectedTime();
					break;
				}
			}
			// changeCount is 1 only on the first handled message, so this fires once; obj=false
			// makes InitialDateHandler take its Boolean branch.
			if (owner.changeCount == 1) {
				owner.loading = true;
				Message message = Message.obtain();
				message.obj = false;
				owner.initHandler.sendMessage(message);
			}
		}
	}

}
