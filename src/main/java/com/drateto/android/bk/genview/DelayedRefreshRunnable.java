/*
 * Runs on a background thread: it waits 200 ms, then sends an empty message to owner.initHandler
 * so the switchers move to today on that handler's thread. Any exception goes to Debuk.WriteLine
 * instead.
 */
package com.drateto.android.bk.genview;

import com.drateto.android.bk.tcb.ui.VerifyConstants;

import vc.android.security.component.diagnostics.Debuk;

class DelayedRefreshRunnable implements Runnable {

	final DatePickerView3 owner;

	DelayedRefreshRunnable(DatePickerView3 owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		try {
			Thread.sleep(200);
			owner.initHandler.sendMessage(owner.initHandler.obtainMessage());
		}
		catch (Exception e) {
			Debuk.WriteLine(VerifyConstants.verifyCode, e.getMessage());
		}
	}
}
