/*
 * Hides the AbstractWebPage spinner for any message received, ignoring its what code.
 */
package com.drateto.android.bk.mobilebank.base;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class WebPageLoadingHandler extends Handler {
	final AbstractWebPage page;
	WebPageLoadingHandler(AbstractWebPage page) {
		this.page = page;
	}
	public void handleMessage(Message msg) {
		page.loadingView.setVisibility(View.GONE);
	}
}
