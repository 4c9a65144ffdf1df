/*
 * Click action on the deferral confirm page: showEmptyConfirm when the update-check flag is on,
 * otherwise a refresh of the current tab.
 */
package com.drateto.android.bk.mobilebank.agreetransfer;

import android.view.View;

import com.drateto.android.bk.mobilebank.base.AppConfig;
import com.drateto.android.bk.tcb.TabNavigator;

class ConfirmDeferralClickListener implements View.OnClickListener {
	final ConfirmCurrentAndSavesToDeferral deferral;

	ConfirmDeferralClickListener(final ConfirmCurrentAndSavesToDeferral deferral) {
		this.deferral = deferral;
	}

	@Override
	public void onClick(View v) {
		if (AppConfig.getUpdateCheck()) {
			deferral.showEmptyConfirm();
		} else {
			TabNavigator.refreshCurrentTab();
		}
	}

}
