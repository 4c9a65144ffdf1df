/*
 * Configures a page for AbstractWebPage: two fixed text strings, no reloads, a zoom factor of 15,
 * and a start address read from the private TcbTelData preferences under ACTIVITY_02.
 */
package com.drateto.android.bk.recentnews;

import android.content.SharedPreferences;

import com.drateto.android.bk.mobilebank.base.AbstractWebPage;

public class CTCardCouponActivity extends AbstractWebPage {

	@Override
	public String getPageTitle() {
		return "返回";
	}

	@Override
	public String getPageUrl() {
		return "信用卡活動訊息";
	}

	@Override
	public String getDefaultUrl() {
		String defaultUrl = "";
		// 從 TcbTelData 設定取得信用卡活動訊息的網址
		SharedPreferences preferences = getSharedPreferences("TcbTelData", 0);
		String key = "ACTIVITY_02";// 信用卡

		// When no ACTIVITY_02 value has been stored, the built-in address is used; mode 0 opens
		// the preferences privately.
		defaultUrl = preferences.getString(
				key,
				"http://www.promo.example/creditcard/discount_news/Pages/activity.aspx");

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
