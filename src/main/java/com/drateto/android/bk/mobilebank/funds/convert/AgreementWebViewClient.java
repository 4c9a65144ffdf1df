/*
 * Ties the agreement web view's page lifecycle to the loading indicator and to a TimeoutTimer
 * stored in agreement.loader. Page start and link navigation show the loading view. A link
 * navigation also starts the timer if none is held, and the timer's callback hides the indicator
 * when it fires. Page finish hides the indicator through message 1, then cancels and clears the
 * timer so the next navigation can start a fresh one.
 */
package com.drateto.android.bk.mobilebank.funds.convert;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.drateto.android.bk.tcb.ui.TimeoutTimer;

class AgreementWebViewClient 
	extends WebViewClient {
	
	final FundConvertAgreement agreement;

	AgreementWebViewClient(FundConvertAgreement agreement) {
		this.agreement = agreement;
	}
	
	@Override
	public void onPageFinished(WebView view, String url) {
		if (agreement.handler != null) {
			agreement.handler.sendMessage(agreement.handler.obtainMessage(1));
		}
		
		if (agreement.loader != null) {
			agreement.loader.cancel();
			agreement.loader = null;
		}
		
		super.onPageFinished(view, url);
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		agreement.loadingView.setVisibility(View.VISIBLE);
		super.onPageStarted(view, url, favicon);
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		if (agreement.loader == null) {
			agreement.loader = new TimeoutTimer(agreement.loadCallback);
			agreement.loader.start();
		}

		agreement.loadingView.setVisibility(View.VISIBLE);
		return super.shouldOverrideUrlLoading(view, url);
	}
	
}
