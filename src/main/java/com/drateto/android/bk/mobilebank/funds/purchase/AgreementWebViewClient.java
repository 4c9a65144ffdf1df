/*
 * Drives the agreement page's loading view and load timer. Navigation shows the loading view and
 * starts at most one TimeoutTimer. When the page finishes, the agreement's handler is messaged and
 * the timer is cancelled and cleared.
 */
package com.drateto.android.bk.mobilebank.funds.purchase;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.drateto.android.bk.tcb.ui.TimeoutTimer;

class AgreementWebViewClient extends WebViewClient {
	final FundPurchaseAgreement agreement;

	AgreementWebViewClient(FundPurchaseAgreement agreement) {
		this.agreement = agreement;
	}

	// 網頁讀取完成
	// 傳給主執行緒結束轉圈,並停止計時器
	@Override
	public void onPageFinished(WebView view, String url) {
		if (agreement.handler != null) {
			agreement.handler.sendMessage(agreement.handler.obtainMessage());
		}

		if (agreement.loader != null) {
			agreement.loader.cancel();
			// Clearing the field lets the next shouldOverrideUrlLoading start a fresh timer.
			agreement.loader = null;
		}

		super.onPageFinished(view, url);
	}

	// 網頁開始讀取,顯示轉圈
	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		agreement.loadingView.setVisibility(View.VISIBLE);

		super.onPageStarted(view, url, favicon);
	}

	// 開始計時器,表示正在讀取網頁
	// 並顯示轉圈
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Repeated navigations before a page finishes keep the timer that is already running.
		if (agreement.loader == null) {
			agreement.loader = new TimeoutTimer(agreement.loadListener);
			agreement.loader.start();
		}
		agreement.loadingView.setVisibility(View.VISIBLE);
		return super.shouldOverrideUrlLoading(view, url);
	}
}
