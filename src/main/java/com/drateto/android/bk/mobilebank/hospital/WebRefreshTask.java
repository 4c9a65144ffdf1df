package com.drateto.android.bk.mobilebank.hospital;

/**
 * Closes the web pages through goBack.
 */
class WebRefreshTask implements Runnable {
	final WebActivity activity;
	WebRefreshTask(WebActivity activity) {
		this.activity = activity;
	}
	
	/**
	 * Closes the web pages when the task runs.
	 */
	@Override
	public void run() {
		this.activity.goBack();
	}
}
