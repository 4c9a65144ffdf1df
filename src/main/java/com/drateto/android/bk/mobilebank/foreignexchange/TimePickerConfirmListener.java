/*
 * Confirm button for the date picker dialog: it copies the formatted picked date into the target
 * view and closes the dialog.
 */
package com.drateto.android.bk.mobilebank.foreignexchange;

import android.content.DialogInterface;
import android.widget.TextView;

import com.drateto.android.bk.genview.DatePickerView;
import com.drateto.android.bk.tcb.ui.DateFormatter;

class TimePickerConfirmListener implements DialogInterface.OnClickListener {
	
	final SearchPeriodForeignDeposit screen;
	private final DatePickerView picker;
	private final TextView display;
	
	TimePickerConfirmListener(SearchPeriodForeignDeposit screen, DatePickerView picker, TextView display) {
		this.screen = screen;
		this.picker = picker;
		this.display = display;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		//判斷如果正在捲動或選取的時間無效, 則不進行任何事...
		if (!screen.searchStarted ||
				picker.yearSwitcher.scrolling ||
				picker.monthSwitcher.scrolling ||
				picker.daySwitcher.scrolling) {
			return;
		}
		
		//將picker選取的資料印到...
		display.setText(DateFormatter.formatDate(picker.getSelectedTime()));
		dialog.dismiss();
	}
	
}
