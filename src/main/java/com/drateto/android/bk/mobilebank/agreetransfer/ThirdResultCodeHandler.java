/*
 * Handler that stores the what code of each message it gets in the page's selectedType field.
 */
package com.drateto.android.bk.mobilebank.agreetransfer;

import android.os.Handler;
import android.os.Message;

class ThirdResultCodeHandler extends Handler {
	final CurrentAndSavesToDeferral activity;

	ThirdResultCodeHandler(final CurrentAndSavesToDeferral activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.selectedType = msg.what;
	}
}
