/*
 * Chrome client for AbstractWebPage that returns true from onConsoleMessage, so console output
 * counts as handled. It is selected when useLegacyChrome is false.
 */
package com.drateto.android.bk.mobilebank.base;

import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;

class QuietChromeClient extends WebChromeClient {
	final AbstractWebPage page;
	QuietChromeClient(AbstractWebPage page) {
		this.page = page;
	}
	@Override
	public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
		return true;
	}
}
