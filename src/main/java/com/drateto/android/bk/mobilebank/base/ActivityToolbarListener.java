/*
 * Routes clicks from the toolbar and the navbar left button, matched by view id, to WebView
 * navigation, stop, reload or finishing the activity.
 */
package com.drateto.android.bk.mobilebank.base;

import android.view.View;

import com.drateto.android.bk.tcb.R;

class ActivityToolbarListener implements View.OnClickListener {
	final WebPageActivity activity;
	ActivityToolbarListener(WebPageActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.bktcb_forward_page:
			// goBackOrForward(1) steps one entry forward in history.
			activity.webView.goBackOrForward(1);
			break;
		case R.id.bktcb_back_page:
			activity.webView.goBack();
			break;
		case R.id.bktcb_stop_page:
			activity.webView.stopLoading();
			if (activity.loadingHandler != null) {
				activity.loadingHandler.sendMessage(
						activity.loadingHandler.obtainMessage());
			}
			break;
		case R.id.bktcb_reload_page:
			activity.loadingView.setVisibility(View.VISIBLE);
			activity.webView.reload();
			// Once any page has finished, loaded stays true, so the spinner is hidden at once;
			// ActivityPageClient.onPageStarted shows it again when the reload begins.
			if (activity.loaded) {
				activity.loadingView.setVisibility(View.GONE);
			}
			break;
		case R.id.phone_tab_navbar_left_button:
			activity.finish();
			break;
		}
	}
}
