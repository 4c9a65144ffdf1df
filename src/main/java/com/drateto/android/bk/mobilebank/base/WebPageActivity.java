/*
 * A standalone Activity version of the WebView page. onCreate starts a two-minute
 * ActivityLoadTimeout, finds the views, and binds ActivityPageClient, ActivityChromeClient and the
 * toolbar listener. It then checks the network and loads getDefaultUrl after UrlChecker accepts
 * it. The helper classes reach into the package-private fields loadingView, loadingHandler,
 * loadTimer, loaded and pageStage to drive the spinner, the timer and the one-time repaint after
 * the first finished load. Subclasses provide the title, URLs, zoom factor and repaint count, and
 * may override onPageReady.
 */
package com.drateto.android.bk.mobilebank.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.drateto.android.bk.mobilebank.compat.ActivityTracker;
import com.drateto.android.bk.tcb.NavBarHelper2;
import com.drateto.android.bk.tcb.R;

public abstract class WebPageActivity extends Activity {
	protected WebView webView;
	ActivityLoadTimeout loadTimer;
	Handler loadingHandler = new ActivityLoadingHandler(this);
	protected WebSettings webSettings;
	boolean loaded = false;
	LinearLayout loadingView = null;
	int pageStage = 0;

	public abstract String getPageTitle();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActivityTracker.configureForSdk(this);

		setContentView(R.layout.bktcb_webview);
		loadTimer = new ActivityLoadTimeout();
		loadTimer.start();
		openPage();
		// Stage 1 marks the first load, so ActivityPageClient repaints when that load finishes and
		// on no later one.
		pageStage = 1;

		//初始化
		initViews();
		bindClients();
		initNavBar();
		checkNetworkAndLoad();
		initWebSettings();
		// Called last, after webSettings has been obtained, so an override can adjust it.
		onPageReady();
	}

	public void onPageReady() {
	}

	@Override
	public void onResume() {
		super.onResume();
		// onResume also follows onCreate on first start, so the default URL is requested a second
		// time then. Every return to the activity repeats the network check and the load.
		checkNetworkAndLoad();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		loadingView.setVisibility(View.GONE);
		// Clearing loadingHandler makes the timer, the page client and the stop button skip their
		// hide message.
		loadingHandler = null;
		pageStage = 0;
	}

	public abstract int getReloadCount();

	public abstract int getZoomFactor();

	public abstract String getPageUrl();

	public abstract String getDefaultUrl();

	public void openPage() {
		NavBarHelper2.setupTitleBar(this, getPageTitle(), getPageUrl());
	}

	/**
	 * Handlers built without a Looper argument attach to the thread that constructs the activity,
	 * which is the UI thread.
	 */
	private Handler refreshHandler = new ActivityRefreshHandler(this);
	protected View.OnClickListener toolbarListener = new ActivityToolbarListener(this);

	private void initViews() {
		//導航列setup
		ImageView forwardButton = (ImageView)findViewById(R.id.bktcb_forward_page);
		ImageView backButton = (ImageView)findViewById(R.id.bktcb_back_page);
		ImageView stopButton = (ImageView)findViewById(R.id.bktcb_stop_page);
		ImageView reloadButton = (ImageView)findViewById(R.id.bktcb_reload_page);
		loadingView = (LinearLayout)findViewById(R.id.webview_loading);
		webView = (WebView)findViewById(R.id.tcbWebView);

		forwardButton.setOnClickListener(toolbarListener);
		backButton.setOnClickListener(toolbarListener);
		stopButton.setOnClickListener(toolbarListener);
		reloadButton.setOnClickListener(toolbarListener);
	}

	private void initWebSettings() {
		//初始化WebSettings設定
		webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setDefaultTextEncodingName("utf-8");
		webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
		webSettings.setSupportZoom(true);
		webSettings.setBuiltInZoomControls(true);
		webSettings.setUseWideViewPort(true);
		webSettings.setSavePassword(false);
	}

	private void initNavBar() {
		((Button) findViewById(R.id.phone_tab_navbar_left_button))
		.setOnClickListener(toolbarListener);
	}

	private void bindClients() {
		//透過WebViewClient覆寫URL變化時的方法
		webView.setWebViewClient(new ActivityPageClient(this));

		//進行JS彈跳訊息
		webView.setWebChromeClient(new ActivityChromeClient(this));
	}

	String resolveUrl(String url) {
		if(url == null){
			url = getDefaultUrl();
		}else if(!url.contains("http")){
			url = "http://" + url;
		}
		return url;
	}

	private void checkNetworkAndLoad() {
		//判斷網路狀態
		ConnectivityManager conManager = (ConnectivityManager) getSystemService(Activity.CONNECTIVITY_SERVICE); 
		boolean netWorkEnable = false;
		NetworkInfo info = conManager.getActiveNetworkInfo();
		if(info != null && info.isConnected() && info.isAvailable()){
			netWorkEnable = true;
		}

		if(!netWorkEnable){
			//未連線至網路上則顯示提示訊息，並關閉該頁面
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage(getString(R.string.withoutInternet))
			.setPositiveButton(getString(R.string.confrim), new ActivityFinishListener(this))
			.show();
		}else { //check whether valid			
			// setInitialScale takes a percentage: a scale of 1.5 times a zoom factor of 100 gives
			// 150.
			webView.setInitialScale((int)(webView.getScale() * getZoomFactor()));
			// A rejected default URL leaves the page unloaded with the spinner not shown;
			// UrlChecker has already displayed its alert.
			if (!UrlChecker.validateUrl(this, webView, getDefaultUrl())) { 
				return;
			}
			webView.loadUrl(getDefaultUrl());
			loadingView.setVisibility(View.VISIBLE);
		}
	}

	//重繪處理方法
	public void repaint(int repeat) {
		// Each message is delayed 30 ms from the moment it is sent, so all repeat redraws land
		// together. A repeat of zero or less skips the scroll and layout request as well.
		if (repeat > 0) {
			for (int i = 0; i < repeat; i++) {
				refreshHandler.sendEmptyMessageDelayed(20120520, 30L);
			}

			webView.scrollTo(0, 0);
			webView.requestLayout();
		}
	}

	/**
	 * Counts down 120000 ms in 1000 ms ticks; only onFinish acts.
	 */
	class ActivityLoadTimeout extends CountDownTimer {
		public ActivityLoadTimeout() {
			super(120000L, 1000L);
		}

		public ActivityLoadTimeout(long millisInFuture, long countDownInterval) {
			super(120000L, 1000L);
		}

		@Override
		public void onFinish() {
			// loadingHandler is null after onDestroy, so an expiry after that sends nothing.
			if (loadingHandler != null) {
				loadingHandler.sendMessage(loadingHandler.obtainMessage());
			}
		}

		@Override
		public void onTick(long millisUntilFinished) {
		}
	}
}
