/*
 * WebChromeClient for WebActivity. It treats every console message as handled. When the activity
 * has no page title of its own, it uses the title each loaded page reports as the nav bar's center
 * text, then rebuilds the nav bar and rebinds the back button.
 */
package com.drateto.android.bk.mobilebank.hospital;

import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.drateto.android.bk.tcb.NavBarHelper;
import com.drateto.android.bk.tcb.TcbIntents;

/**
 * Swallows console messages and uses the page title for the nav bar when none is set.
 */
class WebChromeHandler extends WebChromeClient {
	final WebActivity activity;
	WebChromeHandler(WebActivity activity) {
		super();
		this.activity = activity;
	}
	
	@Override 
	public boolean onConsoleMessage (ConsoleMessage message) {
		// Returning true marks the message as handled.
		return true;
	}
	
	@Override
	public void onReceivedTitle(WebView view, String title) {
		super.onReceivedTitle(view, title);
		// A pageTitle set on the activity keeps priority; the page title is applied only while it
		// is null, and again for each title received.
		if ((this.activity).pageTitle == null) {
			// The title is put into the intent extra before setupNavBar runs, and bindBackButton
			// comes after the nav bar is rebuilt.
			this.activity.getIntent().putExtra(TcbIntents.NavBarKeys.CENTER_TEXT, title);
			NavBarHelper.setupNavBar(this.activity);
			this.activity.bindBackButton();
		}
	}
}
