/*
 * Makes a WebView visible when run, so a caller can post the reveal to run later; run uses only
 * the view.
 */
package com.drateto.android.bk.mobilebank.hospital;

import android.view.View;
import android.webkit.WebView;

class ShowWebViewRunnable implements Runnable {

	final WebActivity activity; 
	private final WebView view;

	ShowWebViewRunnable(WebActivity activity, WebView view) {
		this.activity = activity;
		this.view = view;
	}

	@Override
	public void run() {
		this.view.setVisibility(View.VISIBLE);
	}
}
