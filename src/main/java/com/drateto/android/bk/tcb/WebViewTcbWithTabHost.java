/*
 * Supplies fixed values to AbstractWebPage: the two title strings, the same preference-stored
 * start address as WebViewTcb, a reload count of zero and a zoom factor of 10.
 */
package com.drateto.android.bk.tcb;

import com.drateto.android.bk.mobilebank.base.AbstractWebPage;

public class WebViewTcbWithTabHost extends AbstractWebPage {

	@Override
	public String getPageTitle() {
		return "首頁";
	}

	@Override
	public String getPageUrl() {
		return "本行首頁";
	}

	@Override
	public String getDefaultUrl() {
		return getSharedPreferences("TcbTelData", MODE_PRIVATE).getString("INDEX_URL",
				"http://www.homepage.example");
	}

	@Override
	public int getReloadCount() {
		return 0;
	}

	@Override
	public int getZoomFactor() {
		return 10;
	}

}
