/*
 * Handler that stores the what code of each message it gets in the page's selectedIndex field.
 */
package com.drateto.android.bk.mobilebank.agreetransfer;

import android.os.Handler;
import android.os.Message;

class FirstResultCodeHandler extends Handler {
	final CurrentAndSavesToDeferral activity;

	FirstResultCodeHandler(final CurrentAndSavesToDeferral activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.selectedIndex = msg.what;
	}
}
