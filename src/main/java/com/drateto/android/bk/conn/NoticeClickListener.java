package com.drateto.android.bk.conn;

import android.content.DialogInterface;
import android.os.Message;

/**
 * Dismisses the dialog, then posts VT to uiHandler with what 20110824; without a uiHandler only
 * the dismiss happens.
 */
class NoticeClickListener implements DialogInterface.OnClickListener {

	private final String VT;
	final SessionInfo INSTANCE;

	NoticeClickListener(SessionInfo obj, String vt) {
		this.INSTANCE = obj;
		this.VT = vt;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		if (INSTANCE.uiHandler != null) {
			Message message = Message.obtain();
			message.what = 20110824;
			message.obj = VT;
			INSTANCE.uiHandler.sendMessage(message);
		}
	}
}
