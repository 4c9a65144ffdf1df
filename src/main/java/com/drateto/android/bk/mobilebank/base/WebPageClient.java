/*
 * AbstractWebPage's WebViewClient. Load starts and link navigations show the spinner, and link
 * navigations also start a new two-minute LoadTimeout when none is running. Each finished load
 * hides the spinner, cancels the timer and increments pageStage.
 */
package com.drateto.android.bk.mobilebank.base;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class WebPageClient extends WebViewClient {
	final AbstractWebPage page;
	WebPageClient(AbstractWebPage page) {
		this.page = page;
	}
	//監測首頁載入完畢
	@Override
	public void onPageFinished(WebView view, String url){
		page.loaded = true;//標記已經完成載入
		// Repaint runs only while pageStage is 1, the value onPushInStart sets. The first finish
		// repaints and raises the stage to 2; the next finish only raises it to 3.
		if (page.pageStage == 1) {
			page.repaint(page.getReloadCount());
		}

		page.pageStage++;
		page.loadingHandler.sendMessage(page.loadingHandler.obtainMessage());
		if (page.loadTimer != null) {
			page.loadTimer.cancel();
			page.loadTimer = null;
		}
		super.onPageFinished(view, page.resolveUrl(url));
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon){
		page.loadingView.setVisibility(View.VISIBLE);
		super.onPageStarted(view, page.resolveUrl(url), favicon);
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url){
		if (page.loadTimer == null) {
			page.loadTimer = page.new LoadTimeout();
			page.loadTimer.start();
		}

		page.loadingView.setVisibility(View.VISIBLE);
		return super.shouldOverrideUrlLoading(view, page.resolveUrl(url));
	}
}
