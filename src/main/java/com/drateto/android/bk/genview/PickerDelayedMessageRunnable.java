/*
 * Background task: waits 200 ms, then sends an empty message (what 0) to the picker's yearHandler.
 * An interrupted sleep is only logged, and no message is sent.
 */
package com.drateto.android.bk.genview;

import vc.android.security.component.diagnostics.Debuk;

import com.drateto.android.bk.tcb.ui.VerifyConstants;

class PickerDelayedMessageRunnable implements Runnable {
	final RestrictFundDatePicker picker;

	PickerDelayedMessageRunnable(RestrictFundDatePicker picker) {
		this.picker = picker;
	}

	public void run() {
		try {
			Thread.sleep(200);
			picker.yearHandler.sendMessage(picker.yearHandler
					.obtainMessage());
		} catch (Exception e) {
			Debuk.WriteLine(VerifyConstants.verifyCode, e.getMessage());
		}
	}
}
