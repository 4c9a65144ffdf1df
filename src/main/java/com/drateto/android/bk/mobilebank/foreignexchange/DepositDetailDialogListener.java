/*
 * Click listener for the confirm dialog that DepositDetailHandler shows when a response has no
 * detail rows; any button just dismisses the dialog.
 */
package com.drateto.android.bk.mobilebank.foreignexchange;

import android.content.DialogInterface;

/**
 * Closes the empty-result dialog.
 */
class DepositDetailDialogListener implements DialogInterface.OnClickListener {
	final DepositDetailHandler outer;

	DepositDetailDialogListener(DepositDetailHandler depositDetailHandler) {
		outer = depositDetailHandler;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
