/*
 * Handler that stores the what code of each message it gets in the page's selectedPeriod field.
 */
package com.drateto.android.bk.mobilebank.agreetransfer;

import android.os.Handler;
import android.os.Message;

class SecondResultCodeHandler extends Handler {
	final CurrentAndSavesToDeferral activity;

	SecondResultCodeHandler(final CurrentAndSavesToDeferral activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.selectedPeriod = msg.what;
	}
}
