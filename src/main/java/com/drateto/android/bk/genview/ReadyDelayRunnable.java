/*
 * Background task that sets picker.dirty to true one second after it starts; if the sleep is
 * interrupted, the flag stays unchanged and the message is logged.
 */
package com.drateto.android.bk.genview;

import vc.android.security.component.diagnostics.Debuk;

import com.drateto.android.bk.tcb.ui.VerifyConstants;

class ReadyDelayRunnable implements Runnable {
	final RestrictFundDatePicker picker;

	ReadyDelayRunnable(RestrictFundDatePicker picker) {
		this.picker = picker;
	}

	public void run() {
		try {
			Thread.sleep(1000);
			picker.dirty = true;
		} catch (Exception e) {
			Debuk.WriteLine(VerifyConstants.verifyCode, e.getMessage());
		}
	}
}
