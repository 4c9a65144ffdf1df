/*
 * Shows the fund redemption agreement in a WebView while asking the server for the fund list in
 * the background. onPushInStart runs the setup in a fixed order: layout, timeout loader, redeem
 * type, nav bar, views, page load, web clients, spinner, then the FI000501 query. Server replies
 * arrive in onResponse and are queued on messageHandler. The agreement buttons share one click
 * listener, which can call openFundList.
 */
package com.drateto.android.bk.mobilebank.funds.redeem;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.drateto.android.bk.navigation.ActivityLauncher;
import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.mobilebank.base.LoadingActivity;
import com.drateto.android.bk.mobilebank.base.UrlChecker;
import com.drateto.android.bk.mobilebank.base.ViewClickListener;
import com.drateto.android.bk.mobilebank.funds.FundErrorHandler;
import com.drateto.android.bk.mobilebank.funds.FundList;
import com.drateto.android.bk.mobilebank.funds.redeem.convert.RedeemType;
import com.drateto.android.bk.object.FI000501;
import com.drateto.android.bk.object.IData;
import com.drateto.android.bk.tcb.NavBarHelper;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.TabNavigator;
import com.drateto.android.bk.tcb.TcbIntents;
import com.drateto.android.bk.tcb.ui.TimeoutTimer;

public class FundRedeemAgreement extends LoadingActivity {
    /**
     * Read from the launch parcel in onPushInStart. requestFundList switches on it, so it must be
     * set first, because switching on null throws NullPointerException.
     */
    RedeemType redeemType;
    TimeoutTimer task;
    LinearLayout loadingView;
    
    private WebView webView;

    TimeoutTimer.TimeoutCallback taskListener = new AgreementCallback(this);

    Handler messageHandler = new AgreementHandler(this);

    private ViewClickListener clickListener = new AgreementClickListener(this, this);
    private FI000501 queryRequest = new FI000501();

    private void initLoader() {
        // The timeout timer reports to taskListener and starts before the page or the query
        // begins.
        task = new TimeoutTimer(taskListener);
        task.start();
        // Needs setContentView to have run already, or findViewById finds no loading view.
        loadingView = (LinearLayout) this.findViewById(R.id.webview_loading);
        loadingView.setVisibility(View.VISIBLE);
    }

    private void configureNavigation() {
        // The nav bar text is put into the intent extras before setupNavBar reads them.
        this.getIntent().putExtra(TcbIntents.NavBarKeys.CENTER_TEXT, "基金贖回注意事項");
        this.getIntent().putExtra(TcbIntents.NavBarKeys.LEFT_BUTTON, this.getResources().getString(R.string.backText));

        NavBarHelper.setupNavBar(this);

    }

    private void bindViews() {
        // webView is assigned here. loadAgreementPage and bindWebClients use it, so this must run
        // before both.
        webView = (WebView) this.findViewById(R.id.web);
        findViewById(R.id.agree).setOnClickListener(clickListener);
        findViewById(R.id.reluct).setOnClickListener(clickListener);
        
        findViewById(R.id.phone_tab_navbar_left_button).setOnClickListener(clickListener);
    }

    private void loadAgreementPage() {
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        // The WebView is told not to save passwords entered on the agreement page.
        webView.getSettings().setSavePassword(false);

        
        // The URL is read from the "FUND01_URL" preference, falling back to the session's
        // userName. It is loaded only if UrlChecker.validateUrl accepts it.
        String url = (this.getSharedPreferences("TcbTelData", 0).getString("FUND01_URL", SessionInfo.getInstance().userName));
        if (UrlChecker.validateUrl(this, webView, url)) {
            webView.loadUrl(url);            
        }
    }

    private void bindWebClients() {
        webView.setWebViewClient(new AgreementWebViewClient(this));

        webView.setWebChromeClient(new AgreementChromeClient(this));
    }

    private void requestFundList() {
        // Once sends trnsType "1" and Forward sends "2". Other redeem types leave trnsType as it
        // was.
        switch (redeemType) {
        case Once:
            queryRequest.trnsType = "1";
            break;
        case Forward:
            queryRequest.trnsType = "2";
            break;
        default:
            break;
        }
        // Asks for the first page, index 0, with 20 rows sorted by transCode in ascending order.
        queryRequest.pageSize = "20";
        queryRequest.pageNumber = "0";
        queryRequest.sortColName = "transCode";
        queryRequest.sortDirection = "ASC";

        SessionInfo.getInstance().sendTelegram(this, queryRequest);
    }

    @Override
    public void onResponse(IData parcel) {
        // Wraps the reply in a message with what set to 0 and queues it on messageHandler, which
        // does the processing.
        messageHandler.sendMessage(messageHandler.obtainMessage(0, parcel));
    }

    @Override
    public boolean handleResult(Object result) {
        // Whether the result counts as handled is decided entirely by FundErrorHandler's
        // return-code check.
        return FundErrorHandler.handleReturnCode(result, this);
    }

    public void openFundList() {
        // The current tab is refreshed before FundList is opened on top of it.
        TabNavigator.refreshCurrentTab();
        this.startActivity(new Intent(this, FundList.class));
    }

    @Override
    public void onPushInStart() {
        super.onPushInStart();

        // The layout must be set before initLoader and bindViews look up their views.
        setContentView(R.layout.funds_agreement);

        initLoader();
        redeemType = (RedeemType) ActivityLauncher.getParcelable(this);

        configureNavigation();

        bindViews();

        loadAgreementPage();

        bindWebClients();

        showLoading();

        // The fund list query is sent last, after the WebView has started loading and the spinner
        // is showing.
        requestFundList();
    }
}
