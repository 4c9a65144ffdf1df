/*
 * Registration query web page on AbstractWebPage. It supplies the title and label strings, takes
 * its default content from the session's merchantName, and sets zoom: default zoom CLOSE, zoom
 * factor 70 and reload count 0.
 */
package com.drateto.android.bk.mobilebank.hospital;

import android.webkit.WebSettings;

import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.mobilebank.base.AbstractWebPage;

/**
 * 掛號查詢
 */
public class RegisterProgress extends AbstractWebPage {
    // overrides AbstractWebPage ===============================================
	// event: 修改Webview設定
	@Override
    public void onWebSettingsReady() {
        webSettings.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
    }

	// event: 網頁的page標題
	@Override
    public String getPageTitle() {
        return "醫療資訊";
    }

	// event: 網頁的page標籤
	@Override
    public String getPageUrl() {
        return "掛號查詢";
    }

	// event: 預設網頁內容
	@Override
    public String getDefaultUrl() {
        // Read from the SessionInfo singleton on each call, so it follows the current session
        // value.
        return SessionInfo.getInstance().merchantName;
    }
    
    @Override
    public int getReloadCount() {
        return 0;
    }
    
    @Override
    public int getZoomFactor() {
        return 70;
    }
}
