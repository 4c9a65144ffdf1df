/*
 * Drives the agreement WebView's loading view: it is shown whenever a page starts or a link is
 * followed, and hidden through message code 1 when a page finishes. The timer in agreement.task is
 * created on a followed link only when none exists, and it is cancelled and cleared in
 * onPageFinished, so this client never has more than one running.
 */
package com.drateto.android.bk.mobilebank.funds.redeem;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.drateto.android.bk.tcb.ui.TimeoutTimer;

class AgreementWebViewClient extends WebViewClient {
    AgreementWebViewClient(FundRedeemAgreement context) {
        this.agreement = context;
    }

    final FundRedeemAgreement agreement;

    @Override 
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
       if (agreement.task == null) {
            agreement.task = new TimeoutTimer(
                    agreement.taskListener);
            agreement.task.start();
        }
        agreement.loadingView.setVisibility(View.VISIBLE);
        // Returning the default result lets the WebView load the URL itself.
        return super.shouldOverrideUrlLoading(view, url);
    } 

    @Override
    public void onPageFinished(WebView view, String url) {
        if (agreement.messageHandler != null) {
            agreement.messageHandler.sendMessage(agreement.messageHandler.obtainMessage(1));
        }
        if (agreement.task != null) {
            agreement.task.cancel();
            agreement.task = null;
        }
        super.onPageFinished(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        agreement.loadingView.setVisibility(View.VISIBLE);
        super.onPageStarted(view, url, favicon);
    }
}
