/*
 * Button handler on the scheduled-transfer confirm screen. When AppConfig.getUpdateCheck() is true
 * it calls the screen's showEmptyConfirm; otherwise it reloads the current tab through
 * TabNavigator.
 */
package com.drateto.android.bk.mobilebank.agreetransfer;

import android.view.View;

import com.drateto.android.bk.mobilebank.base.AppConfig;
import com.drateto.android.bk.tcb.TabNavigator;

class ForwardTransferConfirmButtonListener implements View.OnClickListener {
	
	final ForwardTransferConfirm confirm;
	
	ForwardTransferConfirmButtonListener(final ForwardTransferConfirm confirm) {
		this.confirm = confirm;
	}
	
	@Override
	public void onClick(View view) {
		
		if (AppConfig.getUpdateCheck()) {
		    confirm.showEmptyConfirm();
		} else {
		    TabNavigator.refreshCurrentTab();
		}
	}
}
