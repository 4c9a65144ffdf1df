package com.drateto.android.bk.mobilebank.hospital;

/**
 * Call method to open bundle service.
 */
class WebRefreshTask implements Runnable {
	final WebActivity activity;
	WebRefreshTask(WebActivity activity) {
		this.activity = activity;
	}
	
	/**
	 * Opens the device bundle services when the task runs.
	 */
	@Override
	public void run() {
		this.activity.openDeviceBundleServices();
	}
}
