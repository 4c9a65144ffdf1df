/*
 * Chrome client for WebPageActivity. Its only override returns true from onConsoleMessage, which
 * marks each console message as handled so the default handling does not run.
 */
package com.drateto.android.bk.mobilebank.base;

import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;

class ActivityChromeClient extends WebChromeClient {
	final WebPageActivity activity;
	ActivityChromeClient(WebPageActivity activity) {
		this.activity = activity;
	}
	@Override
	public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
		return true;
	}
}
