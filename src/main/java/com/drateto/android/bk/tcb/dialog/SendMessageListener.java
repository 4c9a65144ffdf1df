/*
 * Dialog button that dismisses the dialog and then sends handler a message with messageWhat and a
 * null obj.
 */
package com.drateto.android.bk.tcb.dialog;

import android.content.DialogInterface;
import android.os.Handler;

class SendMessageListener implements DialogInterface.OnClickListener {
	private final Handler handler;
	private final int messageWhat;
	
	SendMessageListener(Handler handler, int messageWhat) {
		this.handler = handler;
		this.messageWhat = messageWhat;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int id) {
		dialog.dismiss();
		handler.sendMessage(handler.obtainMessage(messageWhat, null));
	}
	
}
