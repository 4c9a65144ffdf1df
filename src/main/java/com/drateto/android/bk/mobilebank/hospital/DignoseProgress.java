/*
 * Configures a web page screen for diagnosis progress, supplying its title, page key, a default
 * URL taken from the session, 70 percent zoom and no reloads.
 */
package com.drateto.android.bk.mobilebank.hospital;

import android.webkit.WebSettings;

import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.mobilebank.base.AbstractWebPage;

/**
 * 看診進度
 *
 */
public class DignoseProgress extends AbstractWebPage {
	
	@Override
	public void onWebSettingsReady() {
		webSettings.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
	}
	
	@Override
	public String getPageTitle() { return "醫療資訊"; }
	
	@Override
	public String getPageUrl() { return "看診進度查詢"; }
	
	/**
	 * The value is read from the session each time this is called.
	 */
	@Override
	public String getDefaultUrl() { return SessionInfo.getInstance().merchantId; }
	
	@Override
	public int getZoomFactor() { return 70; }
	
	@Override
	public int getReloadCount() { return 0; }
}
