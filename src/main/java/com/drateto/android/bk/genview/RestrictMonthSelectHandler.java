/*
 * Handles a month choice for RestrictFundDatePicker: stores it zero-based in selMonth, then
 * refills the day list. If the chosen year and month match beforeDate, or else afterDate,
 * populateDaysOfMonth builds the list from that bound. Other months get 31, 30, or 28/29 days by
 * month number and then call notifyDateChanged. beforeDate is tested first, so it wins when both
 * bounds fall in the same month.
 */
package com.drateto.android.bk.genview;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import vc.android.security.component.diagnostics.Debuk;

import com.drateto.android.bk.tcb.ui.VerifyConstants;

class RestrictMonthSelectHandler extends Handler {
	final RestrictFundDatePicker picker;

	RestrictMonthSelectHandler(RestrictFundDatePicker picker) {
		this.picker = picker;
	}

	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (msg.what < picker.monthItems.length) {
			picker.selMonth = Integer.parseInt(picker.monthItems[msg.what]) - 1;
			// The branch uses the switcher's current selection, 1 to 12, not msg.what.
			int month = Integer
					.parseInt(picker.monthItems[picker.monthSwitcher.getSelection()]);
			String[] newDays = null;
			List adapterDays = new ArrayList();
			// This return comes after selMonth is stored, so the month changes even when no day
			// list is refilled.
			if (picker.monthSwitcher == null || picker.dayAdapter == null
					|| picker.yearSwitcher == null)
				return;

			if (picker.beforeDate != null
					&& picker.selYear == picker.beforeDate
							.get(Calendar.YEAR)
					&& picker.selMonth == picker.beforeDate
							.get(Calendar.MONTH)) {
				picker.populateDaysOfMonth(adapterDays, picker.beforeDate);
				
			} else if (picker.afterDate != null
					&& picker.selYear == picker.afterDate
							.get(Calendar.YEAR)
					&& picker.selMonth == picker.afterDate
							.get(Calendar.MONTH)) {
				picker.populateDaysOfMonth(adapterDays, picker.afterDate);
				
			} else {
				// Other months report the date below; the bound-month branches skip it.
				switch (month) {
				case 1:
				case 3:
				case 5:
				case 7:
				case 8:
				case 10:
				case 12:
					picker.populateDays(adapterDays);
					break;
				// Leap rule: divisible by 4 but not by 100, or divisible by 400; 2024 and 2000
				// give 29 days, 2100 gives 28.
				case 2:
					if (picker.selYear % 4 == 0
							&& picker.selYear % 100 != 0) {
						adapterDays.clear();
						for (int i = 1; i <= 29; i++)
							adapterDays.add(String.valueOf(i));
					} else if (picker.selYear % 400 == 0) {
						adapterDays.clear();
						for (int i = 1; i <= 29; i++)
							adapterDays.add(String.valueOf(i));
					} else {
						adapterDays.clear();
						for (int i = 1; i <= 28; i++)
							adapterDays.add(String.valueOf(i));
					}

					newDays = (String[]) adapterDays.toArray(new String[0]);
					picker.dayItems = newDays;
					// setData can throw the checked UnsupportedTypeException; it is logged, and
					// the adapter is still reattached and notified with whatever data it holds.
					try {
						picker.dayAdapter.setData(picker.dayItems);
					} catch (UnsupportedTypeException e) {
						Debuk.WriteLine(VerifyConstants.verifyCode, e.getMessage());
					}
					picker.daySwitcher.setAdapter(picker.dayAdapter);
					picker.dayAdapter.notifyDataSetChanged();
					break;
				// Constant expressions for 4, 6, 9 and 11, the 30-day months.
				case 2 + 2:
				case 4 + 2:
				case 9:
				case 9 + 2:
					picker.populateThirtyDays(adapterDays);
					break;
				// Any other number leaves the day list as it was, but the date is still reported
				// below.
				default:
				}
				
				picker.notifyDateChanged();
			}
		}
	}
}
