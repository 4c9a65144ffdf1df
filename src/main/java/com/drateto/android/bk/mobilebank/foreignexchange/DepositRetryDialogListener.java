/*
 * Dismisses the dialog and asks the deposit screen for the page again through loadNextPage, so a
 * button wired here repeats the list request.
 */
package com.drateto.android.bk.mobilebank.foreignexchange;

import android.content.DialogInterface;

class DepositRetryDialogListener implements DialogInterface.OnClickListener {
	final ForeignExchangeDeposit deposit;

	DepositRetryDialogListener(ForeignExchangeDeposit deposit) {
		super();
		this.deposit = deposit;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		deposit.loadNextPage();
	}
}
