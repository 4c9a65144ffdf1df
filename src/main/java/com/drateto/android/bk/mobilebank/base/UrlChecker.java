/*
 * Decides whether a URL may be loaded and shows an error alert when it may not. Allowed are the
 * javascript:getUserLocation call, the mtkschema: prefix, the http and https schemes, local asset
 * files and about:blank.
 */
package com.drateto.android.bk.mobilebank.base;

import android.content.Context;
import android.net.Uri;
import android.webkit.WebView;

import com.zaltanor.view.DialogUtil;

public class UrlChecker {
	
	public static boolean validateUrl(Context context, WebView webView, String url) {
		boolean valid = true;
		if(url == null || "".equals(url)){
			valid = false;
		} else if(url.toLowerCase().startsWith("javascript")){
			valid = false;
			
			//排除自訂的javascript:getUserLocation
			if(url.toLowerCase().startsWith("javascript:getuserlocation")){
				valid = true;
			}
		}else if(url.startsWith("mtkschema:")){
			valid = true;
		} else {
			String scheme = Uri.parse(url).getScheme();
			valid = scheme != null && (scheme.equalsIgnoreCase("http")
					|| scheme.equalsIgnoreCase("https"))
					|| url.toLowerCase().startsWith("file:///android_asset")
					|| url.toLowerCase().startsWith("about:blank");
					
		}
		if(!valid){
			DialogUtil.showAlert(context, "錯誤訊息", "連結錯誤，請聯絡系統管理員");
		}
		return valid;
	}
}
