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
		// Each tick takes one second off; once the value reaches zero, every later tick sends the
		// timeout code again.
		if (outer.remainingSeconds > 0) {
			outer.remainingSeconds -= 1;
			outer.countdownHandler
					.sendMessage(outer.countdownHandler
							.obtainMessage(
									20100601,
									outer.remainingSeconds));
		} else if (outer.remainingSeconds == 0) {
			outer.countdownHandler
					.sendMessage(outer.countdownHandler.obtainMessage(
							20100630, outer.remainingSeconds));
		}
	}
}
