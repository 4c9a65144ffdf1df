/*
 * Hides the web screen's loading indicator on any message, without reading what the message holds.
 */
package com.drateto.android.bk.mobilebank.hospital;

import android.os.Handler;
import android.os.Message;

class WebActivityHandler extends Handler {

	final WebActivity activity;

	WebActivityHandler(WebActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		this.activity.hideLoading();
	}
}
