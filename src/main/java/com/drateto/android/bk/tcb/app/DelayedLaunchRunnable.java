/*
 * HospitalWebLauncher queues this through runOnUiThread. When run, it posts a
 * StartActivityRunnable, so the intent starts about 600 ms later.
 */
package com.drateto.android.bk.tcb.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;

class DelayedLaunchRunnable implements Runnable {
	private final Activity activity;
    private final Intent intent;
    final HospitalWebLauncher launcher;
		
	DelayedLaunchRunnable(
			final HospitalWebLauncher launcher,
			final Activity activity,
			final Intent intent) {
		super();
		this.launcher = launcher;
		this.activity = activity;
		this.intent = intent;
	}
	
	@Override
	public void run() {
       // new Handler() binds to the calling thread's Looper, so this must run on a thread that has
       // one, such as the UI thread.
       new Handler().postDelayed(
    	    new StartActivityRunnable(
    	    		this, activity, intent), 600);
	}

}
