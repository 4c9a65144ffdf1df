/*
 * Dialog button listener that ends the InsufficiencyDepositSearch screen through its handler's
 * activity field, whichever button is pressed.
 */
package com.drateto.android.bk.mobilebank.depositsearch;

import android.content.DialogInterface;

class FinishDialogListener implements DialogInterface.OnClickListener {
	final InsufficiencyDepositSearchHandler handler;

	FinishDialogListener(final InsufficiencyDepositSearchHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		handler.activity.finish();
	}
}
