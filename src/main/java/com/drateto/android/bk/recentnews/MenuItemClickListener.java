/*
 * Routes taps on the RecentNewsMenus list to in-app activities or to external apps, chosen by row
 * position.
 */
package com.drateto.android.bk.recentnews;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import com.drateto.android.bk.mobilebank.otherspayment.eBillWebActivity;

class MenuItemClickListener implements AdapterView.OnItemClickListener {

	final RecentNewsMenus menus;

	MenuItemClickListener(RecentNewsMenus menus) {
		super();
		this.menus = menus;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		// Positions follow the order in which RecentNewsMenus adds its five entries, so reordering
		// that list needs matching changes here. Any other position does nothing.
		switch (position) {

		case 0:
			menus.openActivity(RecentNews.class);
			break;
		case 1:
			menus.openActivity(CouponActivity.class);
			break;
		case 2:
			menus.showBankApp();
			break;
		case 3:
			try {
			Intent launchIntent = menus.getPackageManager().getLaunchIntentForPackage("com.tbs");
			menus.startActivityBySystem(launchIntent);
			} catch (Exception e) {
				try {
					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.setData(Uri.parse("market://details?id="+"com.tbs"));
					menus.startActivityBySystem(intent);
				} catch(Exception ex) {
					
				}
			}
			break;
		case 4:
			Intent intent = new Intent(menus, eBillWebActivity.class);
			menus.startActivity(intent);
			break;
		default:
			break;
		}
	}

}
