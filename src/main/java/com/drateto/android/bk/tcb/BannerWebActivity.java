/*
 * Shows a banner link in the inherited web view. onCreate reads the intent's "url" extra and
 * attaches a BannerWebChromeClient to webView once super.onCreate has run. getDefaultUrl falls
 * back to about:blank when that extra is null or empty.
 */
package com.drateto.android.bk.tcb;

import android.os.Bundle;

import com.drateto.android.bk.mobilebank.base.WebPageActivity;

public class BannerWebActivity extends WebPageActivity {
	private String title = "";
	private String url = "";

	@Override
	public String getPageTitle() {
		return getResources().getString(R.string.closeText);
	}

	@Override
	public String getPageUrl() {
		return title;
	}

	@Override
	public String getDefaultUrl() {
		if(url == null || "".equals(url)){
			return "about:blank";
		}
		return url;
	}

	@Override
	public int getReloadCount() {
		return 0;
	}

	@Override
	public int getZoomFactor() {
		return 0;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		url = getIntent().getStringExtra("url");

		webView.setWebChromeClient(new BannerWebChromeClient(this));
	}
}
