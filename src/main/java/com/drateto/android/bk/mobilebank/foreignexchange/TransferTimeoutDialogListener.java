/*
 * Handles the timeout notice shown by TransferCountdownHandler. It closes the dialog and resets
 * elapsed to 0, so a later timeout can show the notice again. It then closes any warningDialog and
 * refreshes the current tab.
 */
package com.drateto.android.bk.mobilebank.foreignexchange;

import android.content.DialogInterface;

import com.drateto.android.bk.tcb.TabNavigator;

/**
 * Returns to the current tab when the timeout dialog is confirmed.
 */
class TransferTimeoutDialogListener implements DialogInterface.OnClickListener {
	final TransferCountdownHandler outer;

	TransferTimeoutDialogListener(TransferCountdownHandler transferCountdownHandler) {
		outer = transferCountdownHandler;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();

		outer.outer.elapsed = 0;

		if (outer.outer.warningDialog != null)
			outer.outer.warningDialog.dismiss();

		TabNavigator.refreshCurrentTab();
	}
}
