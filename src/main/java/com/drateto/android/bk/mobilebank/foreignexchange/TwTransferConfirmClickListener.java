/*
 * The flag is read from AppConfig on every tap, so a change takes effect on the next tap;
 * SynthesisConfirmClickListener and ForeignInterruptConfirmClickListener branch the same way.
 */
package com.drateto.android.bk.mobilebank.foreignexchange;

import android.view.View;

import com.drateto.android.bk.mobilebank.base.AppConfig;
import com.drateto.android.bk.tcb.TabNavigator;

/**
 * Shows the confirm prompt when enabled, otherwise refreshes the current tab.
 */
class TwTransferConfirmClickListener implements View.OnClickListener {
	final ConfirmTwToForeignTransfer outer;

	TwTransferConfirmClickListener(
			ConfirmTwToForeignTransfer confirmTwToForeignTransfer) {
		this.outer = confirmTwToForeignTransfer;
	}

	@Override
	public void onClick(View v) {
		if (AppConfig.getUpdateCheck())
			outer.showEmptyConfirm();
		else
			TabNavigator.refreshCurrentTab();
	}
}
