/*
 * Drives the WebPageActivity spinner and timer from WebView events. Starting loads and link
 * navigations show the spinner, and navigations restart the two-minute timer when none is running.
 * Each finished load hides the spinner, cancels the timer and advances pageStage, and only the
 * first finish triggers a repaint.
 */
package com.drateto.android.bk.mobilebank.base;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class ActivityPageClient extends WebViewClient {
	final WebPageActivity activity;
	ActivityPageClient(WebPageActivity activity) {
		this.activity = activity;
	}
	//監測首頁載入完畢
	@Override
	public void onPageFinished(WebView view, String url) {
		activity.loaded = true; //標記已經完成載入
		// Only stage 1, set in onCreate, triggers repaint. For example, the first finish repaints
		// and raises the stage to 2, and the next finish only raises it to 3.
		if (activity.pageStage == 1) {
			activity.repaint(activity.getReloadCount());
		}

		activity.pageStage++;
		if (activity.loadingHandler != null) {
			activity.loadingHandler.sendMessage(activity.loadingHandler.obtainMessage());
		}
		if (activity.loadTimer != null) {
			activity.loadTimer.cancel();
			activity.loadTimer = null;
		}
		super.onPageFinished(view, activity.resolveUrl(url));
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		activity.loadingView.setVisibility(View.VISIBLE);
		super.onPageStarted(view, activity.resolveUrl(url), favicon);
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// The timer is nulled after each finish, so a link navigation after that starts a fresh
		// one.
		if (activity.loadTimer == null) {
			activity.loadTimer = activity.new ActivityLoadTimeout();
			activity.loadTimer.start();
		}
		activity.loadingView.setVisibility(View.VISIBLE);
		return super.shouldOverrideUrlLoading(view, activity.resolveUrl(url));
	}
}
