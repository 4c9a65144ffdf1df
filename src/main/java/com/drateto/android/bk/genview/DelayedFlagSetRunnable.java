/*
 * Blocks its own thread for one second and then sets picker.dataReady to true. If the sleep
 * throws, the flag is not set and only the exception message is logged.
 */
package com.drateto.android.bk.genview;

import vc.android.security.component.diagnostics.Debuk;

import com.drateto.android.bk.tcb.ui.VerifyConstants;

class DelayedFlagSetRunnable implements Runnable {
	final DatePickerView4 picker;

	DelayedFlagSetRunnable(DatePickerView4 picker) {
		this.picker = picker;
	}

	@Override
	public void run() {
		try {
			Thread.sleep(1000);
			picker.dataReady = true;
		} catch (Exception e) {
			Debuk.WriteLine(VerifyConstants.verifyCode,
					e.getMessage());
		}
	}
}
