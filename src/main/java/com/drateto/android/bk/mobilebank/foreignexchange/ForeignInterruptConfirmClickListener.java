/*
 * Click listener for ConfirmForeignInterruptCurrentAndSaves. When AppConfig.getUpdateCheck is true
 * it calls the screen's showEmptyConfirm; otherwise it calls TabNavigator.refreshCurrentTab. The
 * flag is checked again on each tap.
 */
package com.drateto.android.bk.mobilebank.foreignexchange;

import android.view.View;

import com.drateto.android.bk.mobilebank.base.AppConfig;
import com.drateto.android.bk.tcb.TabNavigator;

class ForeignInterruptConfirmClickListener implements View.OnClickListener {
	final com.drateto.android.bk.mobilebank.foreignexchange.ConfirmForeignInterruptCurrentAndSaves outer;

	ForeignInterruptConfirmClickListener(
			ConfirmForeignInterruptCurrentAndSaves confirmForeignTransferToDeferral) {
		outer = confirmForeignTransferToDeferral;
	}

	@Override
	public void onClick(View v) {
		if (AppConfig.getUpdateCheck())
			outer.showEmptyConfirm();
		else
			TabNavigator.refreshCurrentTab();
	}
}
