/*
 * Background task that sets datePicker.ready one second after it starts; an interrupted sleep
 * leaves ready unchanged and logs the exception message.
 */
package com.drateto.android.bk.genview;

import vc.android.security.component.diagnostics.Debuk;

import com.drateto.android.bk.tcb.ui.VerifyConstants;

class ReadyDelayTask implements Runnable {
	final ExtendedDatePickerView datePicker;

	ReadyDelayTask(ExtendedDatePickerView datePicker) {
		this.datePicker = datePicker;
	}

	public void run() {
		try {
			Thread.sleep(1000);
			datePicker.ready = true;
		} catch (Exception e) {
			Debuk.WriteLine(VerifyConstants.verifyCode, e.getMessage());
		}
	}
}
