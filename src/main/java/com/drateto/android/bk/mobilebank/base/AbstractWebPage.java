/*
 * Hosts a web page in a WebView inside a ChildActivity. onPushInStart inflates the layout, starts
 * a two-minute LoadTimeout, wires the toolbar buttons and the clients, and loads getDefaultUrl
 * once the network check passes. WebPageClient, the toolbar listener and the timer share this
 * page's package-private fields: loadingView shows the spinner, loadingHandler hides it, loaded
 * and pageStage track finished loads, and loadTimer is cancelled on the first finish. Subclasses
 * supply the URLs, title, zoom factor and repaint count. onPushOutStart hides the spinner and
 * drops loadingHandler, so callbacks that check it for null skip their message.
 */
package com.drateto.android.bk.mobilebank.base;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.drateto.android.bk.tcb.NavBarHelper2;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.phone.app.childactivity.ChildActivity;

/**
 * 以WebView方式載入指定頁面
 */
public abstract class AbstractWebPage extends ChildActivity{
	// 網頁顯示控制物件
	protected WebView webView;
	// 載入網頁控制元件
	LinearLayout loadingView = null;
	// 網頁載入是否完成的旗標
	boolean loaded = false;
	// 載入頁面的控制倒數計時器，當載入的時間超過2分鐘，則必須自動關閉載入頁面的轉圈圈
	LoadTimeout loadTimer;
	// 負責轉圈圈控制的處理器
	Handler loadingHandler = new WebPageLoadingHandler(this);
	// 負責設定網頁瀏覽控制項目的物件
	protected WebSettings webSettings;
	// 頁面載入狀態，
	// 0:初始化狀態，1:首次載入(起始繪製)，2:首次載入完成(結束繪製)，>2:一般載入
	int pageStage = 0;
	/**
	 * Read only in onPushInStart to pick the chrome client, so setUseLegacyChrome must be called
	 * before that runs; false selects QuietChromeClient.
	 */
	private boolean useLegacyChrome = false;

	@Override
	public void onPushInStart() {				
		super.onPushInStart();
		setContentView(R.layout.bktcb_webview);
		// The timer starts before the views exist; if no page finishes within 120 s, its onFinish
		// hides the spinner through loadingHandler.
		loadTimer = new LoadTimeout();
		loadTimer.start();
		openPage();
		// Stage 1 marks the first load, so WebPageClient's first onPageFinished runs repaint once
		// and moves the stage to 2.
		pageStage = 1;
		
		//導航列setup
		ImageView forwardButton = (ImageView)findViewById(R.id.bktcb_forward_page);
		ImageView backButton = (ImageView)findViewById(R.id.bktcb_back_page);
		ImageView stopButton = (ImageView)findViewById(R.id.bktcb_stop_page);
		ImageView reloadButton = (ImageView)findViewById(R.id.bktcb_reload_page);
		loadingView = (LinearLayout)findViewById(R.id.webview_loading);
		// webView must be assigned here, before bindPageClient, the chrome binding and
		// checkNetworkAndLoad, because all of them dereference it.
		webView = (WebView)findViewById(R.id.tcbWebView);
		
		//WebView設定
		bindPageClient();
		if(useLegacyChrome) {
			bindChromeClient();
		} else {
			bindQuietChromeClient();
		}
		initNavBar();
		// When the network is up, this issues loadUrl before initWebSettings runs, so the settings
		// below are applied after the first load request.
		checkNetworkAndLoad();
		initWebSettings();
		onWebSettingsReady();
		
		forwardButton.setOnClickListener(toolbarListener);
		backButton.setOnClickListener(toolbarListener);
		stopButton.setOnClickListener(toolbarListener);
		reloadButton.setOnClickListener(toolbarListener);
	}
	
	/**
	 * WebSettings設定完成後呼叫，供子類別覆寫
	 */
	public void onWebSettingsReady() { }

	/**
	 * 取得首次載入完成後的重繪次數
	 * @return 重繪次數
	 */
	public abstract int getReloadCount();

	/**
	 * Multiplied by the WebView's current scale to get the initial scale percentage in
	 * checkNetworkAndLoad.
	 */
	public abstract int getZoomFactor();
	/**
	 * 取得該頁面的URL
	 * @return 該頁面的URL
	 */
	public abstract String getPageUrl();
	
	/**
	 * 取得該頁面的顯示title
	 * @return 取得的title
	 */
	public abstract String getPageTitle();

	/**
	 * 取得預設載入的URL
	 * @return 預設載入的URL
	 */
	public abstract String getDefaultUrl();

	/**
	 * 頁面進入完成後重新檢查網路並載入預設頁面
	 */
	@Override
	public void onPushInEnd() {		
		super.onPushInEnd();
		// This is a second call after the one in onPushInStart, so a connected page requests
		// getDefaultUrl again and a disconnected one shows the dialog again.
		checkNetworkAndLoad();
	}
	
	@Override
	public void onPushOutStart() {
		super.onPushOutStart();
		loadingView.setVisibility(View.GONE);
		// With loadingHandler null, LoadTimeout.onFinish skips its message; pageStage returns to
		// its initial value 0.
		loadingHandler = null;
		pageStage = 0;
	}

	/**
	 * 以該頁面的標題及URL設定標題列
	 */
	public void openPage()
	{
		NavBarHelper2.setupTitleBar(this, getPageTitle(), getPageUrl());
	}
	
	protected View.OnClickListener toolbarListener = new WebPageToolbarListener(this);

	//訊息處理進行相關UI控制，此處用來跑重繪
	private Handler invalidateHandler = new WebPageRefreshHandler(this);

	private void initWebSettings() {
		//初始化WebSettings設定，JavaScript啟用、文字編碼採UTF8、縮放、密碼則不記錄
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
		//選單
		((Button)findViewById(R.id.phone_tab_navbar_left_button)).setOnClickListener(toolbarListener);
	}

	private void bindPageClient() {
		//透過WebViewClient覆寫URL變化時的方法
		webView.setWebViewClient(new WebPageClient(this));
	}

    public void setUseLegacyChrome(boolean useLegacyChrome) {
        this.useLegacyChrome = useLegacyChrome;
    }

	private void bindChromeClient() {
		//進行JS彈跳訊息
		webView.setWebChromeClient(new WebPageChromeClient(this));
	}

	private void bindQuietChromeClient() {
		webView.setWebChromeClient(new QuietChromeClient(this));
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
		ConnectivityManager conManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE); 
		boolean netWorkEnable = false;
		NetworkInfo info = conManager.getActiveNetworkInfo();
		// A network counts as usable only when an active one exists and reports both connected and
		// available.
		if(info != null && info.isConnected() && info.isAvailable()){
			netWorkEnable = true;
		}

		if(!netWorkEnable){
			//未連線至網路上則顯示提示訊息，並關閉該頁面
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			// Pressing confirm runs WebPageFinishListener, which finishes this page.
			builder.setMessage(getString(R.string.withoutInternet))
			.setPositiveButton(getString(R.string.confrim), new WebPageFinishListener(this))
			.show();
		}else {
			// setInitialScale takes a percentage: a current scale of 1.5 with a zoom factor of 100
			// gives 150.
			webView.setInitialScale((int)(webView.getScale() * getZoomFactor()));
			webView.loadUrl(getDefaultUrl());
			loadingView.setVisibility(View.VISIBLE);
		}
		
	}

	//重繪處理方法
	public void repaint(int repeat) {
		// Each message gets its own 30 ms delay measured from now, so repeat 3 gives three
		// postInvalidate calls at about the same moment, not spaced apart. Zero or a negative
		// value does nothing, not even the scroll.
		if (repeat > 0) {
			for (int i = 0; i < repeat; i++) {
				invalidateHandler.sendEmptyMessageDelayed(20120520, 30L);
			}

			webView.scrollTo(0, 0);
			webView.requestLayout();
		}
	}

	/**
	 * Runs for 120000 ms with 1000 ms ticks; onTick is empty, so only onFinish acts.
	 */
	class LoadTimeout extends CountDownTimer {
		public LoadTimeout() {
			super(120000L, 1000L);
		}

		public LoadTimeout(long millisInFuture, long countDownInterval) {
			super(120000L, 1000L);
		}

		@Override
		public void onFinish() {
			// loadingHandler is null after onPushOutStart, so an expiry after leaving the page
			// sends nothing.
			if (loadingHandler != null) {
				loadingHandler.sendMessage(loadingHandler.obtainMessage());
			}
		}

		@Override
		public void onTick(long millisUntilFinished) {
			
		}
	}
	
}
