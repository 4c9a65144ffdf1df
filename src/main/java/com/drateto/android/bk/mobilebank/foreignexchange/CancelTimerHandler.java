/*
 * Stops the owner activity's countdown timer when a message arrives whose payload is the Integer
 * 20110817; any other message, including one with a null or non-Integer payload, is ignored.
 */
package com.drateto.android.bk.mobilebank.foreignexchange;

import android.os.Handler;
import android.os.Message;

class CancelTimerHandler extends Handler {
	
	final ConfirmSubmitListener owner;
	
	CancelTimerHandler(ConfirmSubmitListener owner) {
		this.owner = owner;
	}
	
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);

		// 判斷訊息正確性...
		if (msg.obj == null ||
			msg.obj instanceof Integer == false) {
			return;
		}

		// Turns the Integer into a string and back to get its int value.
		int code = Integer.parseInt(msg.obj + "");
		if (code == 20110817) {
			// countdownTimer may not exist yet, so a null check guards the cancel.
			if (owner.activity.countdownTimer != null) {
				owner.activity.countdownTimer.cancel();
				owner.activity.countdownTimer.purge();
			}
		}
	}
	
}
