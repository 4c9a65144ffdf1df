/*
 * Runs on the timer's thread, decrements the screen's countdown and posts messages to
 * timerHandler, which updates views on its own thread.
 */
package com.drateto.android.bk.mobilebank.foreignexchange;

import java.util.TimerTask;

/**
 * Timer task for the TW-to-foreign transfer countdown.
 */
class TransferCountdownTask extends TimerTask {
	final ConfirmTwToForeignTransfer outer;

	TransferCountdownTask(ConfirmTwToForeignTransfer confirmTwToForeignTransfer) {
		outer = confirmTwToForeignTransfer;
	}

	@Override
	public void run() {
		// Above zero, it decrements the count and sends 20100601 with the new value; at zero, it
		// sends 20100630 on each run without changing the count. For example, a count of 1 sends
		// 0, then every later run sends 20100630. A negative count sends nothing.
		if (outer.countdown > 0) {
			outer.countdown -= 1;
			outer.timerHandler
					.sendMessage(outer.timerHandler
							.obtainMessage(
									20100601,
									outer.countdown));
		} else if (outer.countdown == 0) {
			outer.timerHandler
					.sendMessage(outer.timerHandler.obtainMessage(
							20100630, outer.countdown));
		}
	}
}
