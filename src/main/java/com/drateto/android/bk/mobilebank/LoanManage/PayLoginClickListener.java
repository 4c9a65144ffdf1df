/*
 * Back button on the payment confirmation screen. With the update check on, it shows the screen's
 * empty confirmation. Otherwise it refreshes the current tab through TabNavigator.
 */
package com.drateto.android.bk.mobilebank.LoanManage;

import android.view.View;

import com.drateto.android.bk.mobilebank.base.AppConfig;
import com.drateto.android.bk.tcb.TabNavigator;

class PayLoginClickListener
	implements
		View.OnClickListener {

	final ConfirmPayInterestAndCaptial confirmScreen;

	PayLoginClickListener(ConfirmPayInterestAndCaptial a_) {
		confirmScreen = a_;
	}

	@Override
	public void onClick(View v) {
		if (AppConfig.getUpdateCheck()) {
			confirmScreen.showEmptyConfirm();
			return;
		}
		TabNavigator.refreshCurrentTab();
	}

}
