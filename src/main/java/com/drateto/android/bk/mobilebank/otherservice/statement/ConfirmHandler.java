/*
 * Receives the reply to the confirm request, casts it to FJ000101 and hands it to the confirm
 * screen's onDataConfirmed, which opens the result screen.
 */
package com.drateto.android.bk.mobilebank.otherservice.statement;

import android.os.Handler;
import android.os.Message;

import com.drateto.android.bk.object.FJ000101;

class ConfirmHandler extends Handler {
	final ConfirmClickListener listener;

	ConfirmHandler(ConfirmClickListener listener) {
		this.listener = listener;
	}

	public void handleMessage(Message msg) {
		super.handleMessage(msg);

		// A message without obj is ignored. An obj of any other type would throw
		// ClassCastException at the cast.
		if (msg.obj != null) {
			FJ000101 data = (FJ000101) msg.obj;

			if (data != null) {
				listener.owner.onDataConfirmed(data);
			}
		}
	}
}
