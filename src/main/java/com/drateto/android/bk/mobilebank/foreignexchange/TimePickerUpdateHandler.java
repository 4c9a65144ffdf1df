/*
 * Refreshes the picker dialog's selected-time text on each message and records on the screen
 * whether the picked time may be confirmed.
 */
package com.drateto.android.bk.mobilebank.foreignexchange;

import android.os.Handler;
import android.os.Message;

import com.drateto.android.bk.genview.DatePickerView;
import com.drateto.android.bk.genview.DialogContainerFactory;
import com.drateto.android.bk.tcb.ui.DateFormatter;

class TimePickerUpdateHandler extends Handler {

	final SearchPeriodForeignDeposit screen;
	private final DatePickerView picker;
	
	TimePickerUpdateHandler(SearchPeriodForeignDeposit screen, DatePickerView picker) {
		this.screen = screen;
		this.picker = picker;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		
		DialogContainerFactory.selectedTimeView.setText(
				DateFormatter.formatDisplayTime(picker.getSelectedTime()));
		
		// 選取的時間晚於現在時不允許確認
		if (picker.getSelectedTime().getTimeInMillis() >
				System.currentTimeMillis()) {
			picker.startTimers();
			screen.searchStarted = false;
		} else {
			screen.searchStarted = true;
		}
	}
	
}
