/*
 * Runs on each date-picker change message: it shows the selected time and sets owner.agreeChecked,
 * which ConfirmDateClickListener reads to refuse the date. A past date calls startTimers and sets
 * the flag. A date beyond six months minus two days from now snaps the month and day switchers to
 * that limit.
 */
package com.drateto.android.bk.mobilebank.agreetransfer;

import android.os.Handler;
import android.os.Message;

import com.drateto.android.bk.genview.DialogContainerFactory;
import com.drateto.android.bk.genview.RecentDatePickerView;
import com.drateto.android.bk.tcb.ui.DateFormatter;

import java.util.Calendar;

class AgreeDateHandler extends Handler {
	final ForwardAgreeTransfer owner;
	
	private final RecentDatePickerView datePicker;
	
	AgreeDateHandler(final ForwardAgreeTransfer owner,
			final RecentDatePickerView datePicker) {
		super();
		this.owner = owner;
		this.datePicker = datePicker;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		DialogContainerFactory.selectedTimeView.setText(DateFormatter.formatDisplayTime(datePicker
				.getSelectedTime()));
		Calendar selDate = datePicker.getSelectedTime();
		Calendar maxDate = Calendar.getInstance();
		maxDate.add(Calendar.YEAR, 0);
		maxDate.add(Calendar.MONTH, 6);
		maxDate.add(Calendar.DATE, -2);
		long now = System.currentTimeMillis();
		long selTime = datePicker.getSelectedTime().getTimeInMillis();
		if (now > selTime) {
			datePicker.startTimers();
			owner.agreeChecked = true;
		} else {
			long sDate = selDate.getTimeInMillis() / 1000;
			long mDate = maxDate.getTimeInMillis() / 1000;
			// Times are compared in whole seconds. Example: with today on the 10th, the limit
			// falls on the 8th six months ahead. A later pick makes bDate positive, so the
			// switchers move to the limit's month (Calendar months count from 0) and day 8, and
			// the flag stays set only if the years differ.
			long bDate = sDate - mDate;
			if (bDate > 0) {
				Calendar s_date = Calendar.getInstance();
				s_date.add(Calendar.YEAR, 0);
				s_date.add(Calendar.MONTH, 6);
				s_date.add(Calendar.DATE, -2);
				datePicker.monthSwitcher.setSelection(s_date
						.get(Calendar.MONTH), true);
				datePicker.daySwitcher.setSelection(s_date
						.get(Calendar.DATE), true);
				owner.agreeChecked = selDate.get(Calendar.YEAR) != s_date.get(Calendar.YEAR);
			} else {
				owner.agreeChecked = false;
			}
		}
	}
}
