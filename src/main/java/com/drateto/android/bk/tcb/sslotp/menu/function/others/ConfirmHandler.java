/*
 * Receives the submission reply and asks the confirm screen to show its success dialog only when
 * the message carries a non-null object; otherwise it does nothing.
 */
package com.drateto.android.bk.tcb.sslotp.menu.function.others;

import android.os.Handler;
import android.os.Message;

class ConfirmHandler extends Handler {
	final ConfirmClickListener listener;

	ConfirmHandler(ConfirmClickListener listener) {
		this.listener = listener;
	}

	public void handleMessage(Message msg) {
		super.handleMessage(msg);

		if (msg.obj != null) {
			listener.owner.showSuccessDialog();
		}
	}
}
