/*
 * Background task that waits one second and then sets owner.ready to true. If the sleep throws,
 * the message goes to Debuk.WriteLine and ready is not set.
 */
package com.drateto.android.bk.genview;

import com.drateto.android.bk.tcb.ui.VerifyConstants;

import vc.android.security.component.diagnostics.Debuk;

class StartupDelayRunnable implements Runnable {

	final DatePickerView3 owner;

	StartupDelayRunnable(DatePickerView3 owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		try {
			Thread.sleep(1000);
			owner.ready = true;
		}
		catch (Exception e) {
			Debuk.WriteLine(VerifyConstants.verifyCode, e.getMessage());
		}
	}
}
