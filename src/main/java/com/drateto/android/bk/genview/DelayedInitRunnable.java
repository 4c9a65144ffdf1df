/*
 * Runs on a background thread, waits 200 ms and then posts an empty message to the owner's
 * initHandler; any failure, including interruption, is only logged.
 */
package com.drateto.android.bk.genview;

import vc.android.security.component.diagnostics.Debuk;

import com.drateto.android.bk.tcb.ui.VerifyConstants;

class DelayedInitRunnable implements Runnable {

	final DatePickerView2 owner;

	DelayedInitRunnable(DatePickerView2 owner) {
		this.owner = owner;
	}

	public void run() {
		try {
			Thread.sleep(200);
			owner.initHandler.sendMessage(owner.initHandler.obtainMessage());
		} catch (Exception ex) {
			Debuk.WriteLine(VerifyConstants.verifyCode, ex.getMessage());
		}
	}

}
