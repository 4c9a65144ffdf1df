/*
 * Last step of the delayed hospital web launch: DelayedLaunchRunnable posts it, and it starts the
 * prepared intent from the stored activity.
 */
package com.drateto.android.bk.tcb.app;

import android.app.Activity;
import android.content.Intent;

class StartActivityRunnable implements Runnable {

	private final Activity activity;
	private final Intent intent;
	final DelayedLaunchRunnable delayedRunnable;
	
	StartActivityRunnable(
			final DelayedLaunchRunnable delayedRunnable,
			final Activity activity,
			final Intent intent) {
		super();
		this.delayedRunnable = delayedRunnable;
		this.activity = activity;
		this.intent = intent;
	}
	
	@Override
	public void run() {
		activity.startActivity(intent);
	}

}
