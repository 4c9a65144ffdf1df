/*
 * Dialog click listener for ConfirmTwToForeignTransfer; any button just dismisses the dialog and
 * leaves the screen and its countdown untouched.
 */
package com.drateto.android.bk.mobilebank.foreignexchange;

import android.content.DialogInterface;

/**
 * Dismisses the dialog.
 */
class TransferDialogDismissListener implements DialogInterface.OnClickListener {
	final ConfirmTwToForeignTransfer outer;

	TransferDialogDismissListener(
			ConfirmTwToForeignTransfer confirmTwToForeignTransfer) {
		outer = confirmTwToForeignTransfer;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
