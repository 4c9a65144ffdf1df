/*
 * Hosts a WebView screen that opens a start address read from the "TcbTelData" preferences under
 * "INDEX_URL", falling back to a fixed default. onCreate sets the title, finds the views, attaches
 * the page clients, wires the back button, applies the settings, starts the load, and then hands
 * the same WebView to forward, back, stop and reload listeners. The loading panel is shown when a
 * load starts and hidden on resume or when a collaborator calls the package-visible hideLoading.
 */
package com.drateto.android.bk.tcb;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import com.drateto.android.bk.mobilebank.base.UrlChecker;
import com.drateto.android.bk.mobilebank.compat.ActivityTracker;

public class WebViewTcb extends Activity {

	private String indexUrl;

	/**
	 * Package-visible state that collaborators built with this activity can reach.
	 */
	boolean loaded = false;

	LinearLayout loadingLayout = null;

	Handler handler = new WebViewRefreshHandler(this);

	private void configureSettings(WebView webViewObj) {
		WebSettings webSettings = webViewObj.getSettings();
		webSettings.setJavaScriptEnabled(true);
		// Overview mode is applied only on API level 7 (ECLAIR_MR1) or newer.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ECLAIR_MR1) {
			webViewObj.getSettings().setLoadWithOverviewMode(true);
		}
		webViewObj.getSettings().setUseWideViewPort(true);
		webSettings.setDefaultTextEncodingName("utf-8");
		webSettings.setSupportZoom(true); // 是否可以放大縮小
		webSettings.setBuiltInZoomControls(true); // 是否显示放大缩小控制
		webSettings.setSavePassword(false);
	}

	private void setupNavbar() {
		Button backButton = ((Button) findViewById(R.id.phone_tab_navbar_left_button));
		backButton.setOnClickListener(new WebViewFinishClickListener(this));
	}

	private void setClients(WebView webViewObj) {
		webViewObj.setWebViewClient(new WebViewTcbClient(this));
		webViewObj.setWebChromeClient(new WebViewChromeClient(this));
	}

	/**
	 * The null check covers calls that arrive before onCreate has looked up the panel.
	 */
	final void hideLoading() {
		if (loadingLayout != null)
			loadingLayout.setVisibility(View.GONE);
	}

	private void loadStartPage(WebView webViewObj) {
		NetworkInfo networkInfo = ((ConnectivityManager) (getSystemService(Context.CONNECTIVITY_SERVICE))).getActiveNetworkInfo();
		// With no active network, or one that is not connected or not available, only a dialog is
		// shown and nothing is loaded.
		if(networkInfo == null || !networkInfo.isConnected() || !networkInfo.isAvailable()) {
			new AlertDialog.Builder(this).setMessage(getString(R.string.withoutInternet)).setPositiveButton(
					getString(R.string.confrim), new FinishDialogListener2(WebViewTcb.this)).show();
		}
		else {
			// The page loads only if UrlChecker.validateUrl returns true for the stored address.
			if (UrlChecker.validateUrl(this, webViewObj, indexUrl)) {
				webViewObj.loadUrl(indexUrl); // 載入首頁
				// The initial scale is the current scale times ten, cut to an int, so a scale of
				// 1.5 gives 15.
				webViewObj.setInitialScale(((int) (webViewObj.getScale() * 10)));
				// loadingLayout must already be found here, which is why onCreate looks it up
				// before calling loadStartPage.
				loadingLayout.setVisibility(View.VISIBLE);
			}
		}
	}

	private View.OnClickListener createButtonListener(final WebView webViewObj) {
		return new NavigationClickListener(this, webViewObj);
	}
	public void setTitles() {

		NavBarHelper2.setupTitleBar(this,"首頁","本行首頁");
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActivityTracker.configureForSdk(this);
		setContentView(R.layout.bktcb_webview);
		setTitles();
		indexUrl = this.getSharedPreferences("TcbTelData", MODE_PRIVATE).getString(
				"INDEX_URL", "http://www.homepage.example");

		ImageView btnForward = (ImageView) findViewById(R.id.bktcb_forward_page);
		ImageView btnBack = (ImageView) findViewById(R.id.bktcb_back_page);
		ImageView btnStop = (ImageView) findViewById(R.id.bktcb_stop_page);
		ImageView btnReload = (ImageView) findViewById(R.id.bktcb_reload_page);

		loadingLayout = (LinearLayout) findViewById(R.id.webview_loading);

		WebView webViewObj = ((WebView) findViewById(R.id.tcbWebView));

		// The clients are attached before loadStartPage so that they receive the first load.
		setClients(webViewObj);
		setupNavbar();
		configureSettings(webViewObj);
		loadStartPage(webViewObj);

		// Each button gets its own listener, and all of them act on the same WebView.
		btnForward.setOnClickListener(createButtonListener(webViewObj));
		btnBack.setOnClickListener(createButtonListener(webViewObj));
		btnStop.setOnClickListener(createButtonListener(webViewObj));
		btnReload.setOnClickListener(createButtonListener(webViewObj));
	}

	@Override
	protected void onResume() {
		super.onResume();
		hideLoading();
	}

}
