/*
 * Click handler for WebActivity's browser toolbar. Back and forward move one step through the
 * WebView history, stop halts loading and sends an empty message to the activity's handler, and
 * reload shows the loading view and reloads the page.
 */
package com.drateto.android.bk.mobilebank.hospital;

import android.view.View;
import android.webkit.WebView;

import com.drateto.android.bk.tcb.R;

class WebNavigationListener implements View.OnClickListener {
	private final WebView webView;
	final WebActivity activity;
	WebNavigationListener(WebActivity activity, WebView webView) {
		this.activity = activity;
		this.webView = webView;
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.bktcb_back_page:
				webView.goBack();
				break;
			case R.id.bktcb_forward_page:
				// A step of +1 moves forward one entry; the WebView ignores the call when there is
				// no forward entry.
				webView.goBackOrForward(1);
				break;
			case R.id.bktcb_stop_page:
				webView.stopLoading();
				// The message is obtained from the same handler it is sent to, carrying no what
				// code or data.
				this.activity.messageHandler.sendMessage(this.activity.messageHandler.obtainMessage());
				break;
			case R.id.bktcb_reload_page:
				this.activity.loadingView.setVisibility(View.VISIBLE);
				webView.reload();
				
				// If pageLoaded is already true when reload is called, the loading view is hidden
				// again straight away.
				if (true == this.activity.pageLoaded) {
					this.activity.hideLoading();
				}
				break;
		}
	}
}
