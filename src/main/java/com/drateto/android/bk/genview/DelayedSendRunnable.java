/*
 * Waits 200 ms on its own thread and then sends an empty message to the chooser's refreshHandler.
 * Because obj is null, SelectionDataHandler's obj check does not pass for this message.
 */
package com.drateto.android.bk.genview;

import vc.android.security.component.diagnostics.Debuk;

import com.drateto.android.bk.tcb.ui.VerifyConstants;

class DelayedSendRunnable implements Runnable {
	final DepositSwitcherView chooser;

	DelayedSendRunnable(DepositSwitcherView depositSwitcherView) {
		this.chooser = depositSwitcherView;
	}

	@Override
	public void run() {
		try {
			Thread.sleep(200);
			chooser.refreshHandler.sendMessage(chooser.refreshHandler.obtainMessage());
		} catch (Exception e) {
			Debuk.WriteLine(VerifyConstants.verifyCode,
					e.getMessage());
		}
	}
}
