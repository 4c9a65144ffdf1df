/*
 * Web page screen that answers WebPageActivity's hooks: a fixed title, no reloads, zoom factor 10,
 * the button bar hidden once the page is ready, and a default address read from the TcbTelData
 * preferences.
 */
package com.drateto.android.bk.finacnceinfo;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;

import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.mobilebank.base.WebPageActivity;
import com.drateto.android.bk.tcb.R;

public class FundsInformation extends WebPageActivity {
	public static String wealthTitle ="理財金庫";
	
	@Override
	public String getPageTitle() {
		return "首頁";
	}
	
	@Override
	public String getPageUrl() {
		return wealthTitle;
	}
	
	@Override
	public String getDefaultUrl() {
		SharedPreferences sp = getSharedPreferences("TcbTelData", Activity.MODE_PRIVATE);
		// A stored FUND_URL value takes priority, and SessionInfo's fundUrl is used only when that
		// key is absent.
		return sp.getString("FUND_URL", SessionInfo.getInstance().fundUrl);
	}
	
	@Override
	public int getReloadCount() {
		return 0;
	}
	
	@Override
	public int getZoomFactor() {
		return 10;
	}
	
	@Override
	public void onPageReady() {
		ViewGroup buttons = (ViewGroup) findViewById(R.id.buttons);
		// This assumes the loaded layout contains R.id.buttons.
		buttons.setVisibility(View.GONE);
	}
}
