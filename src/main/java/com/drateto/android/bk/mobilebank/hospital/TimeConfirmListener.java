/*
 * Confirm-button listener for the date dialog. It accepts the picked date only when
 * login.submitted, set by TimeCheckHandler, is true and none of the year, month or day switchers
 * is still scrolling. Otherwise the tap does nothing and the dialog stays open.
 */
package com.drateto.android.bk.mobilebank.hospital;

import android.content.DialogInterface;
import android.widget.TextView;

import com.drateto.android.bk.genview.ExtendedDatePickerView;
import com.drateto.android.bk.tcb.ui.DateFormatter;

class TimeConfirmListener implements DialogInterface.OnClickListener
{
	private final ExtendedDatePickerView timePicker;
	final OthersPaymentsLogin login;
	private final TextView timeView;
	
	TimeConfirmListener(OthersPaymentsLogin login,
			ExtendedDatePickerView timePicker, TextView timeView)
	{
		this.login = login;
		this.timePicker = timePicker;
		this.timeView = timeView;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		
		// Only accept the date once no switcher is still moving
		if(login.submitted == true && timePicker.yearSwitcher.scrolling == false &&
				timePicker.monthSwitcher.scrolling == false && timePicker.daySwitcher.scrolling == false )
		{
			dialog.dismiss();
			// The accepted date is written in plain slash format, without the weekday shown in the
			// dialog label.
			timeView.setText(DateFormatter.formatSlashDate(timePicker.getSelectedTime()));
			
		}
	}

}
