/*
 * Dialog button handler that closes the dialog and, when the shared session has a UI handler,
 * posts a message with code 20110824 carrying the stored text; the cancel and confirm listeners
 * differ only in that code.
 */
package com.drateto.android.bk.conn;

import android.content.DialogInterface;
import android.os.Message;

class NoticeClickListener implements DialogInterface.OnClickListener {

	private final String messageText;
	final SessionInfo session;

	NoticeClickListener(SessionInfo session, String messageText) {
		this.session = session;
		this.messageText = messageText;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		if (session.uiHandler != null) {
			Message message = Message.obtain();
			message.what = 20110824;
			message.obj = messageText;
			session.uiHandler.sendMessage(message);
		}
	}
}
