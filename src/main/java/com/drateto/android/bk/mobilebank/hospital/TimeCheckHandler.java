/*
 * Runs on each message: it writes the picker's date, with weekday, into the shared dialog label
 * and records in login.submitted whether the date is acceptable. A date later than now restarts
 * the picker's updates and clears the flag, and TimeConfirmListener reads that flag before it
 * accepts a date.
 */
package com.drateto.android.bk.mobilebank.hospital;

import android.os.Handler;
import android.os.Message;

import com.drateto.android.bk.genview.DialogContainerFactory;
import com.drateto.android.bk.genview.ExtendedDatePickerView;
import com.drateto.android.bk.tcb.ui.DateFormatter;

class TimeCheckHandler extends Handler{
	private final ExtendedDatePickerView timePicker;
	final OthersPaymentsLogin login;
	TimeCheckHandler(OthersPaymentsLogin login, ExtendedDatePickerView timePicker)
	{
		this.login = login;
		this.timePicker = timePicker;
	}
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		DialogContainerFactory.selectedTimeView.setText( 
			  DateFormatter.formatSlashDateWithWeekday(timePicker.getSelectedTime()));
		
		// A date in the future is not allowed
		if(timePicker.getSelectedTime().getTimeInMillis() > System.currentTimeMillis())
		{
			timePicker.startUpdates();
			login.submitted = false;
		}
		else
		{
			// A selected time equal to the current millisecond still counts as valid.
			login.submitted = true;
		}
	}

}
