/*
 * Background task that waits one second and then sets picker.dirty to true. If the sleep throws,
 * the message goes to Debuk.WriteLine and dirty is not set.
 */
package com.drateto.android.bk.genview;

import com.drateto.android.bk.tcb.ui.VerifyConstants;

import vc.android.security.component.diagnostics.Debuk;

class RestrictStartupRunnable implements Runnable {

	final RestrictDatePicker picker;

	RestrictStartupRunnable (final RestrictDatePicker picker) {
		this.picker = picker;
	}

	@Override
	public void run () {
		try {
			Thread.sleep (1000);
			picker.dirty = true;
		}
		catch (Exception e) {
			Debuk.WriteLine (VerifyConstants.verifyCode, e.getMessage ());
		}
	}
}
