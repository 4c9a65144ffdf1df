/*
 * Activity group whose onCreate runs the superclass setup, then hands an explicit RecentNewsMenus
 * intent, with no extras, to the inherited startActivityByControl.
 */
package com.drateto.android.bk.tcb;

import android.content.Intent;
import android.os.Bundle;

import com.drateto.android.bk.recentnews.RecentNewsMenus;
import com.drateto.android.phone.app.childactivity.PushActivityGroup;

public class RootRecentNews extends PushActivityGroup {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent recentNews = new Intent();
		recentNews.setClass(this, RecentNewsMenus.class);
		this.startActivityByControl(recentNews);
	}
}
