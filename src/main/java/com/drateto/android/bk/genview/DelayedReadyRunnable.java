/*
 * Waits one second on a background thread, then sets the owner's ready flag; if the wait is
 * interrupted the flag stays unset and the error is logged.
 */
package com.drateto.android.bk.genview;

import vc.android.security.component.diagnostics.Debuk;

import com.drateto.android.bk.tcb.ui.VerifyConstants;

class DelayedReadyRunnable implements Runnable {

	final DatePickerView2 owner;

	DelayedReadyRunnable(DatePickerView2 owner) {
		this.owner = owner;
	}

	public void run() {
		try {
			Thread.sleep(1000);
			owner.ready = true;
		} catch (Exception ex) {
			Debuk.WriteLine(VerifyConstants.verifyCode, ex.getMessage());
		}
	}

}
