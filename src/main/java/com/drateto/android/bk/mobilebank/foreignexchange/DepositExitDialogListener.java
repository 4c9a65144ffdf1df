/*
 * Dismisses the dialog and then finishes the owning deposit screen, so any button wired to this
 * listener leaves that screen.
 */
package com.drateto.android.bk.mobilebank.foreignexchange;

import android.content.DialogInterface;

class DepositExitDialogListener implements DialogInterface.OnClickListener {
	final ForeignExchangeDeposit deposit;

	DepositExitDialogListener(ForeignExchangeDeposit deposit) {
		super();
		this.deposit = deposit;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		deposit.finish();
	}
}
