/*
 * When AppConfig's update check is on, this asks the TaipeiWaterFeeConfirmer owner to show its
 * empty confirm. Otherwise it refreshes the current tab through TabNavigator.
 */
package com.drateto.android.bk.mobilebank.otherspayment;

import android.view.View;

import com.drateto.android.bk.mobilebank.base.AppConfig;
import com.drateto.android.bk.tcb.TabNavigator;

class WaterFeeConfirmerClickListener implements View.OnClickListener {
	final TaipeiWaterFeeConfirmer owner;

	WaterFeeConfirmerClickListener(TaipeiWaterFeeConfirmer owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		if (AppConfig.getUpdateCheck())
			owner.showEmptyConfirm();
		else
			TabNavigator.refreshCurrentTab();
	}
}
