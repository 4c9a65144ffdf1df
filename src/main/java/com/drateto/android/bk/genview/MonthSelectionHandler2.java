/*
 * Handles month-switcher messages for DatePickerView2. It records the zero-based selectedMonth,
 * refills the days through the owner's populate methods for the month on the switcher, may move
 * the year switcher, and calls notifyCallback. The flags end as yearReady true with dayReady and
 * initialized false, the pattern YearSelectionHandler looks at. selectedDayValue counts handled
 * messages, and the first one sets monthReady and sends initHandler a Boolean message.
 */
package com.drateto.android.bk.genview;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;

class MonthSelectionHandler2 extends Handler {

	final DatePickerView2 owner;

	MonthSelectionHandler2(DatePickerView2 owner) {
		this.owner = owner;
	}

	@Override
	public void handleMessage(final Message msg) {
		super.handleMessage(msg);
		if (msg.what < owner.months.length) {
			owner.dayReady = false;
			owner.yearReady = true;
			owner.initialized = false;
			owner.selectedDayValue++;
			owner.selectedMonth = Integer.parseInt(owner.months[msg.what]) - 1;
			int month = Integer.parseInt(owner.months[owner.monthSwitcher.getSelection()]);
			int year;
			ArrayList<String> items = new ArrayList<String>();
			// While dayListLoading is false, all twelve months refill the days. While it is true,
			// only January and February do, and other months just update selectedMonth and the
			// flags. If any switcher or the adapter is null, no refill happens.
			if (owner.monthSwitcher != null && owner.dayAdapter != null && owner.yearSwitcher != null && !owner.dayListLoading) {
				year = Integer.parseInt(owner.years[owner.yearSwitcher.getSelection()]);
				// With two years and the shown year equal to selectedYear - 1, January, April,
				// June and September move the year switcher to index 1, and November and December
				// move it to index 0. March, May, July, August and October move it to index 1
				// whenever there are two years. February never moves it.
				switch (month) {
				case 1:
					owner.populateDays(items);
					if (owner.years.length == 2 && year == owner.selectedYear - 1)
						owner.yearSwitcher.setSelection(1, true);
					owner.notifyCallback();
					break;
				case 2:
					owner.populateFebruary(items,year);
					owner.notifyCallback();
					break;
				case 3:
				case 5:
				case 7:
				case 8:
				case 10:
					owner.populateDays(items);
					if (owner.years.length == 2)
						owner.yearSwitcher.setSelection(1, true);
					owner.notifyCallback();
					break;
				case 4:
				case 6:
				case 9:
					owner.populateDays30(items);
					if (owner.years.length == 2 && year == owner.selectedYear - 1)
						owner.yearSwitcher.setSelection(1, true);
					owner.notifyCallback();
					break;
				case 11:
					owner.populateDays30(items);
					if (owner.years.length == 2 && year == owner.selectedYear - 1)
						owner.yearSwitcher.setSelection(0, true);
					owner.notifyCallback();
					break;
				case 12:
					owner.populateDays(items);
					if (owner.years.length == 2 && year == owner.selectedYear - 1)
						owner.yearSwitcher.setSelection(0, true);
					owner.notifyCallback();
					break;
				}
			}
			else if (owner.monthSwitcher != null && owner.dayAdapter != null && owner.yearSwitcher != null && owner.dayListLoading) {
				year = Integer.parseInt(owner.years[owner.yearSwitcher.getSelection()]);
				switch (month) {
				case 1:
					owner.populateDays(items);
					if (owner.years.length == 2 && year == owner.selectedYear - 1)
						owner.yearSwitcher.setSelection(1, true);
					owner.notifyCallback();
					break;
				case 2:
					owner.populateFebruary(items,year);
					owner.notifyCallback();
					break;
				}
			}
			// selectedDayValue grows by one per handled message, so at 1 this sends obj=false to
			// initHandler; every other count clears monthReady.
			if (owner.selectedDayValue == 1) {
				owner.monthReady = true;
				Message message = Message.obtain();
				message.obj = false;
				owner.initHandler.sendMessage(message);
			}
			else {
				owner.monthReady = false;
			}
		}
	}
}
