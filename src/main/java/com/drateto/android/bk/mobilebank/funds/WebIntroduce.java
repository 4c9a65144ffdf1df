/*
 * Shows a page in a WebView, taking the address from the launching intent through
 * ActivityLauncher.getString. onCreate starts a TimeoutTimer, shows the loading view, binds the
 * web clients, checks the network and loads, and then applies the web settings. onResume repeats
 * the network check and load, and onPause hides the loading view. With no connection, a dialog
 * appears whose button finishes the screen. The page loads only when UrlChecker accepts the
 * address.
 */
package com.drateto.android.bk.mobilebank.funds;

import android.app.Activity;
import android.app.AlertDialog;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.drateto.android.bk.navigation.ActivityLauncher;
import com.drateto.android.bk.mobilebank.base.UrlChecker;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.ui.TimeoutTimer;

public class WebIntroduce extends Activity{

    LinearLayout loadingView = null;
    private String url;
    TimeoutTimer task;
    TimeoutTimer.TimeoutCallback taskCallback = new IntroCallback(this);
    Handler handler = new IntroHandler(this);

    final String buildUrl(String url) {
        StringBuffer strUrl = new StringBuffer();
        if (url != null) {
            if (url.contains("http")) {
                if (url.endsWith(".pdf") || url.endsWith(".xls")) {
                    strUrl.append("https://docs.google.com/gview?embedded=true&url=").append(url);
                } else {
                    strUrl.append(url);
                }
            } else {
                strUrl.append("http://")
                        .append(url);
            }
        } else {
            strUrl.append(url);
        }

        return strUrl.toString();
    }

    protected WebView webView = null;

    private void configureWebSettings() {
        WebSettings ws = webView.getSettings();
        ws.setJavaScriptEnabled(true);
        ws.setDefaultTextEncodingName("utf-8");
        ws.setSupportZoom(true);
        ws.setBuiltInZoomControls(true);

        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true); //用WIDE的寬度加載頁面
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setSavePassword(false);
    }

    private void bindWebViewClients() {
        webView.setWebViewClient(new IntroWebViewClient(this));
        webView.setWebChromeClient(new IntroChromeClient(this));
    }

    private void checkNetworkAndLoad() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetInfo == null || !activeNetInfo.isConnected() || !activeNetInfo.isAvailable()) {
            new AlertDialog.Builder(WebIntroduce.this).setMessage(getString(R.string.withoutInternet))
                    .setPositiveButton(getString(R.string.confrim), new FinishOnClickListener(WebIntroduce.this))
                    .show();
            return;
        }

        loadingView.setVisibility(View.VISIBLE);
        // setInitialScale takes a percentage, so a current scale of 1.0 gives an initial scale of
        // 10.
        webView.setInitialScale((int) (webView.getScale() * 10));
        if (UrlChecker.validateUrl(WebIntroduce.this, this.webView, url)) {
            webView.loadUrl(buildUrl(url));
        }
    }

    @Override
    protected void onCreate(Bundle b) {
        super.onCreate(b);

        setContentView(R.layout.bktcb_webview_introduce);

        url = ActivityLauncher.getString(this);
        task = new TimeoutTimer(taskCallback);
        task.start();

        loadingView = (LinearLayout) findViewById(R.id.webview_loading);
        loadingView.setVisibility(View.VISIBLE);

        webView = (WebView) findViewById(R.id.tcbWebView);

        bindWebViewClients();
        checkNetworkAndLoad();
        // The settings are applied after checkNetworkAndLoad has already issued the load.
        configureWebSettings();

        findViewById(R.id.closer).setOnClickListener(new CloseClickListener(this, this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing handler drops this activity's reference to its IntroHandler once the activity
        // is destroyed.
        handler = null;
    }

    @Override
    protected void onPause() {
        super.onPause();
        loadingView.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so on a first start the network check and load
        // run twice, and they run again on every return to the foreground.
        checkNetworkAndLoad();
    }
}
