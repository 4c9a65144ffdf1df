/*
 * Button listener for TaxPayDetailHandler's non-cancelable alert: dismisses it, then refreshes the
 * current tab through TabNavigator.
 */
package com.drateto.android.bk.mobilebank.otherspayment;

import android.content.DialogInterface;

import com.drateto.android.bk.tcb.TabNavigator;

class TaxPayDetailErrorDialogListener implements DialogInterface.OnClickListener {
	final TaxPayDetailHandler owner;

	TaxPayDetailErrorDialogListener(TaxPayDetailHandler owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		TabNavigator.refreshCurrentTab();
	}
}
