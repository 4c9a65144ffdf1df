/*
 * Confirm button of the date-picker dialog on SearchPeriodBorrow. It accepts a date only when
 * screen.busy is true, which DatePickHandler sets for in-range dates, and only when no wheel is
 * still scrolling. It then dismisses the dialog and writes the picked date into the target view.
 * In every other case the click is ignored and the dialog stays open.
 */
package com.drateto.android.bk.mobilebank.LoanManage;

import android.content.DialogInterface;
import android.widget.TextView;

import com.drateto.android.bk.genview.DatePickerView4;
import com.drateto.android.bk.tcb.ui.DateFormatter;

class DatePickConfirmListener
	implements
		DialogInterface.OnClickListener {

	private final TextView dateView;
	final SearchPeriodBorrow screen;
	private final DatePickerView4 timePicker;

	DatePickConfirmListener(
		SearchPeriodBorrow _screen,
		DatePickerView4 _timePicker,
		TextView _dateView) {
		screen = _screen;
		timePicker = _timePicker;
		dateView = _dateView;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (screen.busy) {
			if (timePicker.yearSwitcher.scrolling
				|| timePicker.monthSwitcher.scrolling
				|| timePicker.daySwitcher.scrolling) {
				return;
			}
			dialog.dismiss();
		} else {
			return;
		}

		dateView.setText(DateFormatter.formatCalendar(timePicker.getSelectedTime()));
	}

}
