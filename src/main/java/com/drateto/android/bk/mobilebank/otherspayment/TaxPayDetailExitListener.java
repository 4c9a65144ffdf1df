/*
 * Dialog button listener that dismisses the dialog and then refreshes the current tab through
 * TabNavigator, holding the activity rather than the handler.
 */
package com.drateto.android.bk.mobilebank.otherspayment;

import android.content.DialogInterface;

import com.drateto.android.bk.tcb.TabNavigator;

class TaxPayDetailExitListener implements DialogInterface.OnClickListener {
	final TaxPayDetail owner;

	TaxPayDetailExitListener(TaxPayDetail owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		TabNavigator.refreshCurrentTab();
	}
}
