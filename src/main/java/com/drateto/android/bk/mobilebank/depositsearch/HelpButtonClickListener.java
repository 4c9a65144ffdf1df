/*
 * Click listener that, on any click, asks TabNavigator to refresh whichever tab is current, no
 * matter which view fired the event.
 */
package com.drateto.android.bk.mobilebank.depositsearch;

import android.view.View;

import com.drateto.android.bk.tcb.TabNavigator;

class HelpButtonClickListener implements View.OnClickListener {
	final DetailOfCurrentAndSaves activity;

	HelpButtonClickListener(DetailOfCurrentAndSaves activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		TabNavigator.refreshCurrentTab();
	}

}
