/*
 * Blocks its own thread for one second and touches no chooser state. It logs only the exception
 * message if the sleep is interrupted.
 */
package com.drateto.android.bk.genview;

import vc.android.security.component.diagnostics.Debuk;

import com.drateto.android.bk.tcb.ui.VerifyConstants;

class SleepRunnable implements Runnable {
	final DepositSwitcherView chooser;

	SleepRunnable(DepositSwitcherView depositSwitcherView) {
		this.chooser = depositSwitcherView;
	}
	@Override
	public void run() {
		try {
			Thread.sleep(1000);
		} catch (Exception e) {
			Debuk.WriteLine(VerifyConstants.verifyCode,
					e.getMessage());
		}
	}
}
