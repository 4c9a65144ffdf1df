/*
 * Background task: waits 200 ms, then sends an empty message (what 0) to the picker's initHandler,
 * which handles it on that handler's own looper thread. An interrupted sleep is logged and nothing
 * is sent.
 */
package com.drateto.android.bk.genview;

import vc.android.security.component.diagnostics.Debuk;

import com.drateto.android.bk.tcb.ui.VerifyConstants;

class DatePickerDelayedMessageRunnable implements Runnable {
	final ExtendedDatePickerView datePicker;

	DatePickerDelayedMessageRunnable(ExtendedDatePickerView datePicker) {
		this.datePicker = datePicker;
	}

	public void run() {
		try {
			Thread.sleep(200);
			datePicker.initHandler.sendMessage(datePicker.initHandler
					.obtainMessage());
		} catch (Exception e) {
			Debuk.WriteLine(VerifyConstants.verifyCode, e.getMessage());
		}
	}
}
