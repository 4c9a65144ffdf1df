package com.drateto.android.bk.mobilebank.ezinfo;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.android.maps.GeoPoint;
import com.zaltanor.view.DialogUtil;
import com.drateto.android.bk.location.LocationHelper;
import com.drateto.android.bk.mobilebank.base.UrlChecker;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.ui.BankUtils;

class EasyInfoWebViewClient extends WebViewClient {

	final TcbEasyInfo activity;
	
	EasyInfoWebViewClient(TcbEasyInfo activity) {
		this.activity = activity;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		activity.hideProgress();
	}
	/**
	 * Paired with onPageFinished, this shows the progress indicator when a page starts loading;
	 * onPageFinished hides it again.
	 */
	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
		activity.showProgress();
	}
	
	@Override
	public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
		boolean retVal = true;
		
	    if (url.startsWith("mtkschema:getlocation")) { //判定是否為系統要求的widget
	    	OnClickListener reload = new ReloadClickListener(this);
       		// The helper is created and started only on the first location request; later requests
       		// reuse the instance stored on the activity.
       		if (activity.locationHelper == null) {
       			activity.locationHelper = LocationHelper.getInstance();
            	activity.locationHelper.setContext(activity);
            	activity.locationHelper.startUpdates();
            	
            	// If updates could not be enabled, an alert is shown and handling stops. The
            	// helper stays assigned, so the next request skips this check and goes straight to
            	// getLastPoint.
            	if (!activity.locationHelper.isEnabled()) {
            		DialogUtil.showAlert(activity, "訊息通知", "啟動GPS發生錯誤，請稍後再試，謝謝！");
            		return true;
            	}
       		}
       		GeoPoint point = activity.locationHelper.getLastPoint();
	       	// A null last point shows the same alert instead of calling the page script.
	       	if (point == null){
	       		DialogUtil.showAlert(activity, "訊息通知", "啟動GPS發生錯誤，請稍後再試，謝謝！");
	       	} else {
	       		// The script is injected only when UrlChecker accepts the requesting URL for this
	       		// web view.
	       		if (UrlChecker.validateUrl(activity, activity.webView, url)) {
	       			// GeoPoint stores microdegrees, so dividing by 1E6 gives decimal degrees; for
	       			// example, a latitude of 25033000 becomes 25.033.
	       			String js = String.format("javascript:getUserLocation(%s, %s)", 
	        			point.getLatitudeE6() / 1E6 +"", 
	        			point.getLongitudeE6() / 1E6 +"");
	    	        activity.webView.loadUrl(js);
	       		}
	       	}
	        
	    } else if (url.startsWith("mtkschema:http-//")) {
        	final String newUrl = url.replace("mtkschema:http-//", "http://");
        	// The rewritten address is loaded only when the user accepts. newUrl is final so this
        	// anonymous listener can capture it.
        	OnClickListener okListener = new OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
					activity.webView.loadUrl(newUrl);
				}
        		
        	};
        	OnClickListener closeListener = new 
        			DismissClickListener(this);
        	// The confirmation shows the notice, a blank line, and then the full target address,
        	// so the user can check it before continuing.
        	String message = String.format("%s\n\n%s", 
        			"以下連結由台北市政府交通局提供，若發現網址不正確，請按下取消。", 
        			newUrl);
        	DialogUtil.showConfirm(activity, "訊息通知", message, 
        			okListener, closeListener);
        } else if (url.startsWith("tel:")) {    //撥號widget
        	String tel = url.replace("tel:", "");
        	// Blank or whitespace-only numbers are ignored. Otherwise the number goes to
        	// BankUtils.showConfirmDialog with the reminder string and the confirm-dial label.
        	if (!tel.trim().equals("")) {
        		BankUtils.showConfirmDialog(activity, 
        				activity.getResources().getString(R.string.remindTel)
        				, "確認撥出", tel);
        	}        	
        } else if (url.startsWith("mtkschema:showmsg")) { //AlertView widget
        	// Everything after the showmsg? marker is shown as-is, without URL decoding. If the
        	// question mark is missing, nothing is replaced and the whole URL is displayed.
        	String msg = url.replace("mtkschema:showmsg?", "");
			DialogUtil.showAlert(activity, "訊息通知", msg);		        		
        } else if (url.startsWith("mtkschema:leftclick")) { //返回
        	activity.finish();
        } else if (url.startsWith("mtkschema:rightclick")) { //確認關閉
        	activity.finish();
        } else {
	       // Unrecognised URLs take the default handling. Every handled branch returns true, so
	       // the web view does not try to load the custom URL itself.
	       return super.shouldOverrideUrlLoading(view, url);
	    }
		return retVal;
	}
	
	
	
	
	
}
