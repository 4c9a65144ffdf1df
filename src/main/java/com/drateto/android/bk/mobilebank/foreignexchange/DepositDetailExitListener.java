/*
 * Dialog click listener bound to a ForeignDeferralDepositDetail; any button dismisses the dialog
 * first and then finishes that activity, so the dialog closes before its activity ends.
 */
package com.drateto.android.bk.mobilebank.foreignexchange;

import android.content.DialogInterface;

/**
 * Dismisses the dialog and closes the deposit detail screen.
 */
class DepositDetailExitListener implements DialogInterface.OnClickListener {
	final ForeignDeferralDepositDetail outer;

	DepositDetailExitListener(ForeignDeferralDepositDetail foreignDeferralDepositDetail) {
		outer = foreignDeferralDepositDetail;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		outer.finish();
	}
}
