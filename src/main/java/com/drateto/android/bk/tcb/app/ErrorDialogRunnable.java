/*
 * Shows a confirm dialog reporting a startup error on the given activity. Its button handler,
 * ErrorDismissListener, uses finishAfter to choose between starting the welcome flow and running a
 * follow-up.
 */
package com.drateto.android.bk.tcb.app;

import android.app.Activity;
import android.content.DialogInterface;

import com.drateto.android.bk.tcb.dialog.DialogHelper;

class ErrorDialogRunnable implements Runnable {
	private final Activity activity;
	final AppRedirectionParent owner;
	private final String message;
	private final boolean finishAfter;

	ErrorDialogRunnable(
			final AppRedirectionParent owner,
			final String message,
			final Activity activity,
			final boolean finishAfter) {
		super();
		this.owner = owner;
		this.message = message;
		this.activity = activity;
		this.finishAfter = finishAfter;
	}

	@Override
	public void run() {
		DialogInterface.OnClickListener onClickListener =
			new ErrorDismissListener(this, finishAfter, activity);
		
		// An empty message shows only the fixed heading. Otherwise the heading, a full-width
		// colon, a newline and then the message are shown, so message "X" gives heading + "：\nX".
		String fullMessage = 
				message.equals("") 
				?  "啟動程式發生錯誤"
				: String.format(
						"%s：\n%s", 
						"啟動程式發生錯誤", 
						message);
		
		DialogHelper.showConfirmDialog(
				activity, "訊息提醒", 
				fullMessage, onClickListener);
	}
}
