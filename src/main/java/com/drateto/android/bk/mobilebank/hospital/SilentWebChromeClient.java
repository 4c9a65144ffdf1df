/*
 * A WebChromeClient whose onConsoleMessage returns true for every message, so each page console
 * message counts as handled by this client.
 */
package com.drateto.android.bk.mobilebank.hospital;

import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;

class SilentWebChromeClient extends WebChromeClient {

	final TreatmentPayListDetailHandler handler;

	SilentWebChromeClient(TreatmentPayListDetailHandler handler) {
		this.handler = handler;
	}

	@Override
	public boolean onConsoleMessage(ConsoleMessage msg) {
		return true;
	}
}
