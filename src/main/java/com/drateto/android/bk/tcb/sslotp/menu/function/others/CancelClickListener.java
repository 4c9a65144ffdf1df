/*
 * Handles the confirm screen's cancel button: when AppConfig.getUpdateCheck() is true it asks the
 * owner to show its empty confirm, otherwise it refreshes the current tab.
 */
package com.drateto.android.bk.tcb.sslotp.menu.function.others;

import android.view.View;

import com.drateto.android.bk.mobilebank.base.AppConfig;
import com.drateto.android.bk.tcb.TabNavigator;

class CancelClickListener implements View.OnClickListener {
	final SSLOTPatOthersConfirm owner;

	CancelClickListener(SSLOTPatOthersConfirm owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
		if (AppConfig.getUpdateCheck()) {
			owner.showEmptyConfirm();
		} else {
			TabNavigator.refreshCurrentTab();
		}
	}
}
