/*
 * Runs after the date-picker wheels change. It mirrors the selected date into the shared
 * selectedTimeView and sets screen.busy, which DatePickConfirmListener requires before it accepts
 * a date.
 */
package com.drateto.android.bk.mobilebank.LoanManage;

import android.os.Handler;
import android.os.Message;

import com.drateto.android.bk.genview.DatePickerView4;
import com.drateto.android.bk.genview.DialogContainerFactory;
import com.drateto.android.bk.tcb.ui.DateFormatter;

import java.util.Calendar;

class DatePickHandler
	extends
		Handler {

	final SearchPeriodBorrow screen;
	private final DatePickerView4 timePicker;

	DatePickHandler(SearchPeriodBorrow _screen, DatePickerView4 _timePicker) {
		super();
		screen = _screen;
		timePicker = _timePicker;
	}

	@Override
	public void handleMessage(Message msg) {

		super.handleMessage(msg);

		DialogContainerFactory.selectedTimeView.setText(DateFormatter.formatCalendar(timePicker
			.getSelectedTime()));

		Calendar now = timePicker.getSelectedTime();
		// A future date calls timePicker.startTasks and leaves busy false, so confirming is
		// blocked.
		if (now.getTimeInMillis() > System.currentTimeMillis()) {
			timePicker.startTasks();
			screen.busy = false;
		} else if ((System.currentTimeMillis() / 1000)
			- (now.getTimeInMillis() / 1000) > 63072000) {
			Calendar min = Calendar.getInstance();
			min.add(Calendar.YEAR, -2);
			min.add(Calendar.DATE, 1);
			timePicker.yearSwitcher.setSelection(0, true);
			timePicker.monthSwitcher.setSelection(min.get(Calendar.MONTH), true);
			timePicker.daySwitcher.setSelection(min.get(Calendar.DATE) - 1, true);
			screen.busy = false;
		} else {
			screen.busy = true;

		}
	}
}
