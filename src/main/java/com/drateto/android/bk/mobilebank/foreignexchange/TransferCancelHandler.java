/*
 * Stops the countdown timer of ConfirmTwToForeignTransfer, reached through the
 * TransferConfirmClickListener2 that created this handler, when it receives the Integer 20110817;
 * any other object or value is ignored.
 */
package com.drateto.android.bk.mobilebank.foreignexchange;

import android.os.Handler;
import android.os.Message;

/**
 * Stops the countdown timer when the matching code arrives.
 */
class TransferCancelHandler extends Handler {
	final TransferConfirmClickListener2 outer;

	TransferCancelHandler(
			TransferConfirmClickListener2 transferConfirmClickListener) {
		this.outer = transferConfirmClickListener;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);

		if (msg.obj != null && msg.obj instanceof Integer) {
			int what = Integer.parseInt("" + msg.obj);

			if (what == 20110817) {
				if (outer.outer.timer != null) {
					// Cancelling stops further countdown runs, and purge then clears cancelled
					// tasks from the timer.
					outer.outer.timer.cancel();
					outer.outer.timer.purge();
				}
			}
		}
	}
}
