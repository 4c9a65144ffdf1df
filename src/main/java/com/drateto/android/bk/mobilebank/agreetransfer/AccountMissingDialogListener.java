/*
 * Closes the no-account dialog and then finishes the page, because the transaction cannot go on
 * without an account.
 */
package com.drateto.android.bk.mobilebank.agreetransfer;

import android.content.DialogInterface;

class AccountMissingDialogListener implements DialogInterface.OnClickListener {
	final AccountInfoHandler handler;
	AccountMissingDialogListener(final AccountInfoHandler handler) {
		this.handler = handler;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		handler.activity.finish();

	}

}
