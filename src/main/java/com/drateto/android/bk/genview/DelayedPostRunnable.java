/*
 * Waits 200 ms on its own thread and then sends an empty message to picker.syncHandler. Because
 * that message's obj is null, the receiver sees no Boolean payload.
 */
package com.drateto.android.bk.genview;

import vc.android.security.component.diagnostics.Debuk;

import com.drateto.android.bk.tcb.ui.VerifyConstants;

class DelayedPostRunnable implements Runnable {
	final DatePickerView4 picker;

	DelayedPostRunnable(DatePickerView4 picker) {
		this.picker = picker;
	}

	@Override
	public void run() {
		try {
			Thread.sleep(200);
			picker.syncHandler.sendMessage(picker.syncHandler.obtainMessage());
		} catch (Exception e) {
			Debuk.WriteLine(VerifyConstants.verifyCode,
					e.getMessage());
		}
	}
}
