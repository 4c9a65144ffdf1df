package com.drateto.android.bk.tcb.app;

import android.app.Activity;

/**
 * After the start-up error dialog of a redirection that was not launched from another app: the
 * screen that showed it closes.
 */
class ErrorFollowUpRunnable implements Runnable {
	final ErrorDismissListener dismissListener;
	private final Activity activity;

	ErrorFollowUpRunnable(final ErrorDismissListener dismissListener, final Activity activity) {
		this.dismissListener = dismissListener;
		this.activity = activity;
	}

	@Override
	public void run() {
		// The poster decides when this runs. Run itself does nothing but finish the screen.
		activity.finish();
	}
}
