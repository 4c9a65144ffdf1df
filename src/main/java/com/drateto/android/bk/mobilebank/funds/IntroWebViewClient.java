/*
 * Drives the owner's loading view and timeout timer from page events. Starting a navigation shows
 * the view and starts at most one timer, and a finished page posts the hide message and cancels
 * the timer. Each URL is rewritten through the owner's buildUrl before it reaches the base class.
 */
package com.drateto.android.bk.mobilebank.funds;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.drateto.android.bk.tcb.ui.TimeoutTimer;

class IntroWebViewClient extends WebViewClient {
    final WebIntroduce owner;

    IntroWebViewClient(WebIntroduce owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if (this.owner.handler != null) {
            this.owner.handler.sendMessage(this.owner.handler.obtainMessage());
        }

        // Cancelling and clearing the task here lets the next navigation start a fresh timer.
        if (this.owner.task != null) {
            this.owner.task.cancel();
            this.owner.task = null;
        }

        super.onPageFinished(view, this.owner.buildUrl(url));
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        this.owner.loadingView.setVisibility(View.VISIBLE);
        super.onPageStarted(view, this.owner.buildUrl(url), favicon);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Starts a timer only when none is pending, so a second navigation before the page
        // finishes reuses the running one.
        if (this.owner.task == null) {
            this.owner.task = new TimeoutTimer(this.owner.taskCallback);
            this.owner.task.start();
        }

        this.owner.loadingView.setVisibility(View.VISIBLE);
        return super.shouldOverrideUrlLoading(view, this.owner.buildUrl(url));
    }
}
