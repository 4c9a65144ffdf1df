/*
 * Sets up the same kind of web page as CTCardCouponActivity, but keyed on ACTIVITY_01 in the
 * TcbTelData preferences, with its own fallback address and page text.
 */
package com.drateto.android.bk.recentnews;

import android.content.SharedPreferences;

import com.drateto.android.bk.mobilebank.base.AbstractWebPage;

public class CouponActivity extends AbstractWebPage {

	@Override
	public String getPageTitle() {
		return "返回";
	}

	@Override
	public String getPageUrl() {
		return "優惠活動資訊";
	}

	@Override
	public String getDefaultUrl() {
		String defaultUrl = "";
		SharedPreferences preferences = getSharedPreferences("TcbTelData", 0);
		String key = "ACTIVITY_01";

		// The fallback applies only when ACTIVITY_01 was never stored; mode 0 opens the
		// preferences file privately.
		defaultUrl = preferences.getString(key,
				"http://www.promo.example/abouthot/Pages/activity02.aspx");

		return defaultUrl;
	}

	@Override
	public int getReloadCount() {
		return 0;
	}

	@Override
	public int getZoomFactor() {
		return 15;
	}

}
