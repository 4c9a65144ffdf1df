/*
 * Shows the fund purchase notes page in a WebView with agree and decline buttons, then routes the
 * back key by purchase type. onPushInStart runs the setup in a fixed order: the layout first so
 * findViewById can work, then the loading overlay and timeout timer, the purchase type from the
 * launching parcel, the nav bar, view binding, the URL load and the web clients. The three
 * listener objects are built in the constructor with a reference to this activity, so they already
 * exist when bindViews attaches them.
 */
package com.drateto.android.bk.mobilebank.funds.purchase;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.drateto.android.bk.navigation.ActivityLauncher;
import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.mobilebank.base.BaseKeyActivity;
import com.drateto.android.bk.mobilebank.base.UrlChecker;
import com.drateto.android.bk.mobilebank.base.ViewClickListener;
import com.drateto.android.bk.mobilebank.funds.FundList;
import com.drateto.android.bk.mobilebank.funds.purchase.base.FundPurchaseType;
import com.drateto.android.bk.tcb.NavBarHelper;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.TabNavigator;
import com.drateto.android.bk.tcb.TcbIntents;
import com.drateto.android.bk.tcb.ui.TimeoutTimer;

public class FundPurchaseAgreement extends BaseKeyActivity {

	private WebView webView;
	private ViewClickListener clickListener;
	FundPurchaseType purchaseType;

	TimeoutTimer.TimeoutCallback loadListener;
	TimeoutTimer loader;
	LinearLayout loadingView;
	Handler handler;

	public FundPurchaseAgreement() {
		loadListener = new AgreementTimeoutListener(this);
		handler = new AgreementHideHandler(this);
		clickListener = new AgreementClickListener(this, this);
	}

	/**
	 * Each call builds a new TimeoutTimer that reports to loadListener, and the webview_loading
	 * overlay is made visible.
	 */
	private void startLoading() {
		loader = new TimeoutTimer(loadListener);
		loader.start();
		loadingView = (LinearLayout)findViewById(R.id.webview_loading);
		loadingView.setVisibility(View.VISIBLE);
	}

	private void initTitleBar() {
		// The title and back label are stored in this activity's intent before setupNavBar is
		// called.
		getIntent().putExtra(TcbIntents.NavBarKeys.CENTER_TEXT, "基金申購注意事項");
		getIntent().putExtra(TcbIntents.NavBarKeys.LEFT_BUTTON, getResources().getString(com.drateto.android.bk.tcb.R.string.backText));

		NavBarHelper.setupNavBar(this);
	}

	private void bindViews() {
		webView = (WebView) findViewById(R.id.web);
		findViewById(R.id.agree).setOnClickListener(clickListener);
		findViewById(R.id.reluct).setOnClickListener(clickListener);
		findViewById(R.id.phone_tab_navbar_left_button).setOnClickListener(clickListener);
	}

	private void loadAgreement() {
		WebSettings webSet = webView.getSettings();
		webSet.setDefaultTextEncodingName("utf-8");
		webSet.setSupportZoom(true);
		webSet.setBuiltInZoomControls(true);
		webSet.setSavePassword(false);

		String expertUrl = getSharedPreferences("TcbTelData", Activity.MODE_PRIVATE).getString("FUND01_URL", SessionInfo.getInstance().userName);

		// When UrlChecker.validateUrl rejects the URL nothing is loaded and the WebView stays
		// empty.
		if (UrlChecker.validateUrl(this, webView, expertUrl))
			webView.loadUrl(expertUrl);
	}

	private void setWebClients() {
		webView.setWebViewClient(new AgreementWebViewClient(this));

		webView.setWebChromeClient(new AgreementChromeClient(this));
	}

	@Override
	public void onPushInStart() {
		super.onPushInStart();
		setContentView(R.layout.funds_agreement);

		startLoading();

		purchaseType = (FundPurchaseType) ActivityLauncher.getParcelable(this);

		initTitleBar();

		bindViews();

		loadAgreement();

		setWebClients();
	}

	@Override
	public void onBackKey() {
		// Once and SmallAmount return to FundsPurchaseList and ForwardAmount to FundList, each
		// after refreshing the current tab; any other type gives the back key no effect.
		switch (purchaseType) {
			case Once:
			case SmallAmount:
				TabNavigator.refreshCurrentTab();
				startActivity(new Intent(this, FundsPurchaseList.class));
				break;
			case ForwardAmount:
				TabNavigator.refreshCurrentTab();
				startActivity(new Intent(this, FundList.class));
				break;
		}
	}
}
