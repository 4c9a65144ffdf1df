/*
 * Dismisses the dialog, sets the countdown seconds on the CountdownHandler's outer object to zero
 * and refreshes the current tab through TabNavigator.
 */
package com.drateto.android.bk.mobilebank.foreignexchange;

import android.content.DialogInterface;

import com.drateto.android.bk.tcb.TabNavigator;

class ResetDialogClickListener implements DialogInterface.OnClickListener {
	final CountdownHandler item;

	ResetDialogClickListener(CountdownHandler item) {
		super();
		this.item = item;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		this.item.outer.countdownSeconds = 0;
		TabNavigator.refreshCurrentTab();
	}
}
