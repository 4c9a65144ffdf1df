/*
 * Chrome client used when useLegacyChrome is true. JavaScript alerts go to WebChromeClient's
 * default handling, and console messages are reported as handled by returning true, so the default
 * console handling is skipped.
 */
package com.drateto.android.bk.mobilebank.base;

import android.webkit.ConsoleMessage;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class WebPageChromeClient extends WebChromeClient {
	final AbstractWebPage page;
	WebPageChromeClient(AbstractWebPage page) {
		this.page = page;
	}
	@Override
	public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
		return super.onJsAlert(view, url, message, result);
	};

	@Override
	public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
		return true;
	}
}
