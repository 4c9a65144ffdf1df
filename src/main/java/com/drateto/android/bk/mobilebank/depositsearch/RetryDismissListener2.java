/*
 * Dialog button listener that dismisses the dialog and then closes the InsufficiencyDepositSearch
 * screen through its finishBySystem method.
 */
package com.drateto.android.bk.mobilebank.depositsearch;

import android.content.DialogInterface;

class RetryDismissListener2 implements DialogInterface.OnClickListener {
	final InsufficiencyDepositSearch activity;

	RetryDismissListener2(final InsufficiencyDepositSearch activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.finishBySystem();
	}
}
