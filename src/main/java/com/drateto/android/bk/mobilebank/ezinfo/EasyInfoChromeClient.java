/*
 * Routes the page's browser events for the TcbEasyInfo screen. Console messages are swallowed,
 * geolocation requests go to a modal allow/deny dialog, and JavaScript alerts are shown through
 * DialogUtil instead of the WebView's own dialog.
 */
package com.drateto.android.bk.mobilebank.ezinfo;

import android.app.AlertDialog;
import android.content.DialogInterface;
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
	
	public boolean onConsoleMessage(ConsoleMessage cmsg)  
	{ 				    
		// Returning true marks the message as handled, so page console output is not passed on to
		// default logging.
		return true;                                
	} 
	
	@Override
	public void onGeolocationPermissionsShowPrompt(final String origin,
			final GeolocationPermissions.Callback callback) {
		super.onGeolocationPermissionsShowPrompt(origin, callback);
		// The dialog can't be cancelled, so the callback is always answered by one of the two
		// buttons.
		new AlertDialog.Builder(activity)
			.setTitle("訊息通知")
			.setMessage(origin + " 要求使用您的位置資訊，是否允許？")
			.setCancelable(false)
			.setPositiveButton("允許", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					// The third argument false means the choice is not retained, so the same
					// origin is asked again next time.
					callback.invoke(origin, true, false);
				}
			})
			.setNegativeButton("拒絕", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					callback.invoke(origin, false, false);
				}
			})
			.show();
	}
	
	@Override
	public boolean onJsAlert (WebView view, final String url, final String message, JsResult result) {
		DialogUtil.showAlert(activity, "訊息通知", message);
		// Confirming at once lets the page script go on without waiting for the dialog, and
		// returning true stops the default alert.
		result.confirm();
		return true;
	}
}
