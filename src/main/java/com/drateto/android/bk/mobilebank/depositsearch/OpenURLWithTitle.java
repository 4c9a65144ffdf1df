/*
 * Shows the page named by the "url" extra in a WebView, under a nav bar titled by the "title"
 * extra. onCreate checks the active network first. Without a usable connection it still validates
 * and loads the URL, but raises an alert whose button closes the screen. With a connection it
 * validates, loads and closes the spinner. A failed UrlChecker.validateUrl returns early, which
 * also skips setting the WebPageClient and WebConsoleClient.
 */
package com.drateto.android.bk.mobilebank.depositsearch;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;

import com.drateto.android.bk.mobilebank.base.UrlChecker;
import com.drateto.android.bk.mobilebank.compat.ActivityTracker;
import com.drateto.android.bk.tcb.NavBarHelper;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.TcbIntents;
import com.drateto.android.bk.tcb.dialog.DialogHelper;

/**
 * 開啟外部連結
 */

public class OpenURLWithTitle extends Activity 
{
	
	private ProgressDialog progressDialog;
	
	/**
	 * 啟動讀取資料dialog
	 */
    final void showLoadingDialog() {
        if (progressDialog == null || !progressDialog.isShowing()) {
            progressDialog = DialogHelper.createProgressDialog(this, "讀取資料中", false);
        }
    }

    final void dismissLoadingDialog()
    {
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
    }
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		ActivityTracker.configureForSdk(this);
		setContentView(R.layout.bktcb_mobile_open_url);
			
		// getExtras must not be null here; url, title and returnButton are read from it.
		Bundle b = getIntent().getExtras();	//取得欲連結URL
		String url = b.getString("url");
		
		String title = b.getString("title");	//取得欲頁面title
		String returnButton =  b.getString("returnButton");	//取得左方說明文字
		
		getIntent().putExtra(TcbIntents.NavBarKeys.CENTER_TEXT, title);
		getIntent().putExtra(TcbIntents.NavBarKeys.LEFT_BUTTON, "行動網銀");
		NavBarHelper.setupNavBar(this);
		
		showLoadingDialog();
	
		Button back = (Button) findViewById(R.id.phone_tab_navbar_left_button);
		
		// A non-null returnButton extra replaces the left label set above.
		if(null != returnButton)
			back.setText("" + returnButton);
		
		back.setOnClickListener(new OpenURLBackListener(this));
		
	    WebView mWebView = (WebView) findViewById(R.id.tcbWebView);
	    // Starts at 10 percent zoom; the connected branch sets it again after loadUrl.
	    mWebView.setInitialScale(10);
	    WebSettings wSet = mWebView.getSettings();
	    wSet.setJavaScriptEnabled(true);
	    wSet.setDefaultTextEncodingName("utf-8");
	    wSet.setSupportZoom(true);
	    wSet.setBuiltInZoomControls(true);
	    wSet.setSavePassword(false);
		    
	    //判斷網路是否正常
	    //沒有網路 || 不能連結
	    ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // True when info is null or not connected, so the else-if below only runs with a non-null,
        // connected info.
        if ((info != null && info.isConnected()) == false) 
        {
	    	// The spinner closes before validation, so it never stays up when validation returns
	    	// early.
	    	dismissLoadingDialog();
	    	if(!UrlChecker.validateUrl(this, mWebView, url))
		    {
		    	return;
		    }
	    	
	    	mWebView.loadUrl(url);
	    	new AlertDialog.Builder(this)
            .setMessage(getString(R.string.withoutInternet))
            .setPositiveButton(getString(R.string.confrim), new OpenURLExitListener(this))
            .show();
		}
		//有網路 不能連結
		else if(info.isAvailable() == false)
		{
			dismissLoadingDialog();
			if(!UrlChecker.validateUrl(this, mWebView, url))
		    {
		    	return;
		    }
			
			mWebView.loadUrl(url);
			new AlertDialog.Builder(this)
            .setMessage(getString(R.string.withoutInternet))
            .setPositiveButton(getString(R.string.confrim), new OpenURLDismissListener(this))	//不是按下back，已於上方dismis()
            .show();
		}
		//可以連結
		else
		{
			// Here the spinner closes on the failure path and, on success, only after loadUrl.
			if(!UrlChecker.validateUrl(this, mWebView, url))
		    {
		    	dismissLoadingDialog();
		    	return;
		    }		
			
			mWebView.loadUrl(url);
		    mWebView.setInitialScale(10);
		    dismissLoadingDialog();
		}
	 
	    // Reached only when validation passed in whichever branch ran.
	    mWebView.setWebViewClient(new WebPageClient(this));
	    mWebView.setWebChromeClient(new WebConsoleClient(this));

	}	
	
	/*---監控鍵盤---*/
	@Override
	public boolean onKeyDown(int iKeyCode, KeyEvent event) 
	{
		// Any key closes the spinner first.
		dismissLoadingDialog();
		
	    // Back is checked on both the passed code and the event; back or home finishes the
	    // activity and consumes the key, and other keys fall through.
	    if (iKeyCode == KeyEvent.KEYCODE_BACK || iKeyCode == KeyEvent.KEYCODE_HOME || event.getKeyCode() == KeyEvent.KEYCODE_BACK) 
	    {
	    	finish();
	        return true;
	    }
	    return super.onKeyDown(iKeyCode, event);
	}

}
