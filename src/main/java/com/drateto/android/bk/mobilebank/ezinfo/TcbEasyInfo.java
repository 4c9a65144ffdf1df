/*
 * Shows a web-based information page in a WebView under a navigation bar whose left button gets a
 * CloseClickListener. onCreate calls ActivityTracker.configureForSdk, then initialize sets the
 * layout, sets up the navigation bar and WebView, and loads a URL. The URL comes from one of two
 * templates chosen by AppConfig, or from a static override base. showProgress and hideProgress
 * share one progress-dialog field and, not being private, can be called from other classes in this
 * package.
 */
package com.drateto.android.bk.mobilebank.ezinfo;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;

import com.drateto.android.bk.location.LocationHelper;
import com.drateto.android.bk.mobilebank.base.AppConfig;
import com.drateto.android.bk.mobilebank.base.UrlChecker;
import com.drateto.android.bk.mobilebank.compat.ActivityTracker;
import com.drateto.android.bk.tcb.NavBarHelper;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.TcbIntents.NavBarKeys;
import com.drateto.android.bk.tcb.dialog.DialogHelper;

public class TcbEasyInfo extends Activity {
	
	public static String pageTitle =  "生活資訊";
	private ProgressDialog progressDialog;
	WebView webView = null;
	
	/**
	 * The three %s slots are filled in order with the app code, the channel and the Android
	 * release, the last after a semicolon.
	 */
	private final String domainUrl =   "https://webinfo.example:3160/MWebEasyInfo/init.do?APPCODE=%s&CHANNEL=%s;%s";
	private final String ipUrl = "https://203.0.113.72:8080/MWebEasyInfo/init.do?APPCODE=%s&CHANNEL=%s;%s"; 
	
	/** Where the pages are reached instead of the bank's hosts, or null for its own. */
	private static String urlOverride;

	LocationHelper locationHelper = null;
	
	private final String gpsErrorMessage = "啟動GPS發生錯誤，請稍後再試，謝謝！";
	
	/** Points the pages at another host (scheme, host and port, e.g. a local test server). */
	public static void setUrlOverride(String baseUrl) {
		// Static, so it applies to every later instance; it only takes effect if set before
		// loadUrl runs, and null restores the built-in hosts.
		urlOverride = baseUrl;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		ActivityTracker.configureForSdk(this);
		initialize();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		if (locationHelper != null) {
			locationHelper.stopUpdates();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	private void initialize() {
		setContentView(R.layout.bktcb_ezinfo);
		
		prepareLayout();
		setupWebView();
		loadUrl();
	}

	private void prepareLayout() {}

	private void setupWebView() {
		
		getIntent().putExtra(NavBarKeys.CENTER_TEXT, pageTitle);
		getIntent().putExtra(NavBarKeys.LEFT_BUTTON, "首頁" );
		NavBarHelper.setupNavBar(this);
		View phoneTabNavbar = findViewById(R.id.phone_tab_navbar);
		// The bar is hidden right after setup, yet its left button still gets a close listener.
		phoneTabNavbar.setVisibility(View.GONE);
		Button navBtnLeft = (Button) findViewById(R.id.phone_tab_navbar_left_button);
		navBtnLeft.setOnClickListener(new CloseClickListener(this));

		webView = (WebView) findViewById(R.id.bktcb_wv_ezinfo);
		// Clearing the view, history and cache makes each creation start from an empty WebView.
		webView.clearView();
		webView.clearHistory();
		webView.clearCache(true);

		webView.setBackgroundColor(Color.TRANSPARENT);

		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setSupportZoom(false);
		webSettings.setBuiltInZoomControls(false);
		webSettings.setDomStorageEnabled(true); // this will enable the web app
												// to use local storage
		webSettings.setGeolocationEnabled(true);
		webSettings.setSavePassword(false);
		
		
		webView.setWebViewClient(new EasyInfoWebViewClient(this));
		webView.setWebChromeClient(new EasyInfoChromeClient(this));
	}
	
	final void loadUrl() {
		String versionName = Build.VERSION.RELEASE;
		// With release "13" the query ends CHANNEL=gPhone;13.
		String urlToLoad = String.format(
				AppConfig.getAllowRedirect() ? ipUrl : domainUrl,
				"YOUR_APP_CODE",
				"gPhone",
				versionName);
		if (urlOverride != null) {
			// Keeps the path and query from /MWebEasyInfo/ onward and puts the override base in
			// front of them.
			urlToLoad = urlOverride + urlToLoad.substring(urlToLoad.indexOf("/MWebEasyInfo/"));
		}
		// If UrlChecker.validateUrl returns false, nothing is loaded.
		if (UrlChecker.validateUrl(this, webView, urlToLoad)) {
			this.webView.loadUrl(urlToLoad);
		}
	}
	
	final void showProgress() {
		// A new dialog is made only when none exists or the last one is not showing, so repeated
		// calls do not stack dialogs.
		if (progressDialog == null || !progressDialog.isShowing()) {
			progressDialog = DialogHelper.createProgressDialog(this, 
					"讀取資料中....", false);
		}
	}
	
	final void hideProgress() {
		// The null check lets this run before any showProgress call.
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
	}



	
}
