/*
 * Confirm-dialog listener for a failed account-detail query: it dismisses the dialog, then ends
 * DetailOfCurrentAndSaves through finishBySystem, reached via the handler.
 */
package com.drateto.android.bk.mobilebank.depositsearch;

import android.content.DialogInterface;

class RetryDismissListener implements DialogInterface.OnClickListener {
	final DetailOfCurrentAndSavesHandler handler;

	RetryDismissListener(final DetailOfCurrentAndSavesHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		handler.activity.finishBySystem();
	}
}
