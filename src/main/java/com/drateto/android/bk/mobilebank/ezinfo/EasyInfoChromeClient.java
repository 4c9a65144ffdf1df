package com.drateto.android.bk.mobilebank.ezinfo;

import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.zaltanor.view.DialogUtil;

class EasyInfoChromeClient extends WebChromeClient {
	final TcbEasyInfo activity;
	EasyInfoChromeClient(TcbEasyInfo activity) {
		this.activity = activity;
	}
	
	/**
	 * Returning true marks every console message as handled, so none reach the default log output.
	 */
	public boolean onConsoleMessage(ConsoleMessage cmsg)  
	{ 				    
		return true;                                
	} 
	
	@Override
	public void onGeolocationPermissionsShowPrompt(final String origin,
			final GeolocationPermissions.Callback callback) {
		super.onGeolocationPermissionsShowPrompt(origin, callback);
		// Grants location to every origin that asks; the false means the grant is not retained for
		// later requests.
		callback.invoke(origin, true, false);
	}
	
	@Override
	public boolean onJsAlert (WebView view, final String url, final String message, JsResult result) {
		// Page alerts show as a native dialog; the result is confirmed at once, so the script
		// continues without waiting for the user.
		DialogUtil.showAlert(activity, "訊息通知", message);
		result.confirm();
		return true;
	}
}
