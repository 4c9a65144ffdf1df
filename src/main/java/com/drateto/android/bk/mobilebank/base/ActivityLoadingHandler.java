/*
 * Hides the WebPageActivity spinner on every message, whatever its what code. The load timer, page
 * client and stop button send to it.
 */
package com.drateto.android.bk.mobilebank.base;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class ActivityLoadingHandler extends Handler {
	final WebPageActivity activity;
	ActivityLoadingHandler(WebPageActivity activity) {
		this.activity = activity;
	}
	public void handleMessage(Message msg) {
		activity.loadingView.setVisibility(View.GONE);
	}
}
