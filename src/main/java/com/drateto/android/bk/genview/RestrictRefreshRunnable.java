/*
 * Background task: after the pause it sends picker.yearHandler an empty message, so a handler
 * keyed on msg.what sees index 0. Any exception is passed to Debuk.WriteLine.
 */
package com.drateto.android.bk.genview;

import com.drateto.android.bk.tcb.ui.VerifyConstants;

import vc.android.security.component.diagnostics.Debuk;

class RestrictRefreshRunnable implements Runnable {

	final RestrictDatePicker picker;

	RestrictRefreshRunnable (final RestrictDatePicker picker) {
		this.picker = picker;
	}

	@Override
	public void run () {
		try {
			// 0.2s
			Thread.sleep (200);
			picker.yearHandler.sendMessage (picker.yearHandler.obtainMessage ());
		}
		catch (Exception e) {
			Debuk.WriteLine (VerifyConstants.verifyCode, e.getMessage ());
		}
	}
}
