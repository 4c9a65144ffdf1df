/*
 * Shows the fund-conversion notice page in a WebView and sends an FI000501 request for the
 * conversion mode that was passed in as a parcelable. onPushInStart runs the setup in a fixed
 * order: layout, loading overlay and timer, mode, nav bar, view bindings, page load, WebView
 * clients, then the request. The reply arrives in onResponse and is forwarded to AgreementHandler.
 * Button clicks go to a single AgreementClickListener. goBack switches on the same mode to decide
 * how to leave.
 */
package com.drateto.android.bk.mobilebank.funds.convert;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.drateto.android.bk.navigation.ActivityLauncher;
import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.mobilebank.base.LoadingActivity;
import com.drateto.android.bk.mobilebank.base.UrlChecker;
import com.drateto.android.bk.mobilebank.base.ViewClickListener;
import com.drateto.android.bk.mobilebank.funds.FundErrorHandler;
import com.drateto.android.bk.mobilebank.funds.FundList;
import com.drateto.android.bk.mobilebank.funds.convert.apply.FundConvertMode;
import com.drateto.android.bk.object.FI000501;
import com.drateto.android.bk.object.IData;
import com.drateto.android.bk.tcb.NavBarHelper;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.TabNavigator;
import com.drateto.android.bk.tcb.TcbIntents;
import com.drateto.android.bk.tcb.ui.TimeoutTimer;

public class FundConvertAgreement extends LoadingActivity {

	// 轉換類型
	FundConvertMode convertType;
	// loading
	TimeoutTimer loader;

	LinearLayout loadingView;
	
	// Loading 可能發生的 Callback
	TimeoutTimer.TimeoutCallback loadCallback = new AgreementCallback(this);

	// 一次性 可以 吧 Callback 推到 Handler 處理的 Handler
	Handler handler = new AgreementHandler(this);

	private ViewClickListener listener = new AgreementClickListener(this, this);
	
	private WebView webView;
	
	// 要戳的電文
	private FI000501 request = new FI000501();

	/**
	 * 初始化 NavBar
	 */
	private void initNavBar() {
		getIntent().putExtra(TcbIntents.NavBarKeys.CENTER_TEXT, "基金轉換注意事項");
		getIntent().putExtra(TcbIntents.NavBarKeys.LEFT_BUTTON,
				this.getResources().getString(R.string.backText));
		// 放入 NavBar
		NavBarHelper.setupNavBar(this);
	}
	
	/**
	 * 連結需要使用的 WebView
	 */
	private void bindViews(){
		webView = (WebView) findViewById(R.id.web);

		findViewById(R.id.agree).setOnClickListener(listener);
		findViewById(R.id.reluct).setOnClickListener(listener);
		findViewById(R.id.phone_tab_navbar_left_button).setOnClickListener(
				listener);
	}
	
	/**
	 * Starts a TimeoutTimer that reports to loadCallback, then shows the webview_loading overlay.
	 * The layout must already be set, because findViewById only finds views in the current content
	 * view.
	 */
	private void startLoading() {
		loader = new TimeoutTimer(loadCallback);
		loader.start();

		loadingView = (LinearLayout) findViewById(R.id.webview_loading);
		loadingView.setVisibility(View.VISIBLE);
	}
	/**
	 * 初始化 Web View
	 */
	private void setupWebView(){
		WebSettings webSettings = webView.getSettings();
		webSettings.setDefaultTextEncodingName("utf-8");
		webSettings.setSupportZoom(true);
		webSettings.setBuiltInZoomControls(true);
		webSettings.setSavePassword(false);
		
		// The notice URL is read from the private TcbTelData preferences under the key FUND01_URL.
		// It is loaded only when UrlChecker.validateUrl accepts it for this WebView.
		String url = getSharedPreferences("TcbTelData", Context.MODE_PRIVATE)
				.getString("FUND01_URL", SessionInfo.getInstance().userName);
		
		if(UrlChecker.validateUrl(this, webView, url)){
			webView.loadUrl(url);
		}
	}
	/**
	 * 給 WebView 設定 Client wvc: WebViewClient 處理 URL wcc: WebChromeClient
	 * 網頁跳出的訊息或對話方塊
	 */
	private void setClients(){
		webView.setWebViewClient(new AgreementWebViewClient(this));
		webView.setWebChromeClient(new AgreementWebChromeClient(this));
	}
	/**
	 * 基金轉換注意事項要戳的電文
	 */
	private void requestData() {
		// 設定要戳的電文
		switch (convertType) {
		// Single maps to trnsType 3, Multiple to 4 and Forward to 5. Any other mode leaves
		// trnsType unchanged, and a null convertType throws NullPointerException at the switch.
		case Single:
			this.request.trnsType = "3";
			break;
		case Multiple:
			this.request.trnsType = "4";
			break;
		case Forward:
			this.request.trnsType = "5";
			break;

		default:
			break;
		}
		// 設定一頁多少個
		this.request.pageSize = "20";
		// 設定要幾頁
		this.request.pageNumber = "0";
		// 要吃哪個欄位來排序
		this.request.sortColName = "transCode";
		// 升冪or降冪
		this.request.sortDirection = "ASC";

		// The request asks for page 0 with 20 rows, sorted by transCode in ascending order. The
		// loading indicator is shown before sendTelegram so that it stays visible while the reply
		// is pending.
		showLoading();
		SessionInfo.getInstance().sendTelegram(this, this.request);
	}

	/**
	 * 一次性問題，直接發封 Message 給 AgreementHandler
	 */
	@Override
	public void onResponse(IData result) {
		// Nothing is processed here. The result is put in the obj of a message with what 0 and
		// queued to AgreementHandler, so it is handled on the looper that handler was created on.
		this.handler.sendMessage(handler.obtainMessage(0, result));
	}

	/**
	 * 處理電文 returnCode
	 */
	@Override
	public boolean handleResult(Object returnCode) {
		// How return codes are interpreted is left entirely to FundErrorHandler, with this
		// activity passed in.
		return FundErrorHandler.handleReturnCode(returnCode, this);
	}

	public void goBack() {
		switch (convertType) {
		case Single:
		case Multiple:
			this.finish();
			this.finish();
			break;
		// Forward does not finish this activity. It refreshes the current tab and opens FundList,
		// and modes with no case here do nothing.
		case Forward:
			TabNavigator.refreshCurrentTab();
			startActivity(new Intent(this, FundList.class));
			break;
		}
	}

	@Override
	public void onPushInStart() {
		super.onPushInStart();
		// The layout has to be set first, because startLoading and bindViews both look up views
		// inside it.
		setContentView(R.layout.funds_agreement);

		startLoading();

		// convertType must be set before requestData runs, since requestData and goBack both
		// switch on it.
		this.convertType = (FundConvertMode) ActivityLauncher.getParcelable(this);
		// 初始化
		initNavBar();
		// 連結
		bindViews();
		// 初始化
		setupWebView();
		// 給 Client
		setClients();
		// 要電文
		requestData();
	}
}
