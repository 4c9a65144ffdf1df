/*
 * On any button, it dismisses the dialog first and then calls TabNavigator.refreshCurrentTab.
 */
package com.drateto.android.bk.mobilebank.foreignexchange;

import android.content.DialogInterface;

import com.drateto.android.bk.tcb.TabNavigator;

/**
 * Dismisses the dialog and returns to the current tab.
 */
class TransferDialogExitListener implements DialogInterface.OnClickListener {
	final ConfirmTwToForeignTransfer outer;

	TransferDialogExitListener(
			ConfirmTwToForeignTransfer confirmTwToForeignTransfer) {
		this.outer = confirmTwToForeignTransfer;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		TabNavigator.refreshCurrentTab();
	}
}
