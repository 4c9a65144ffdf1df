/*
 * Dialog button handler that calls finishBySystem on the bank list screen and does not dismiss the
 * dialog itself.
 */
package com.drateto.android.bk.servicesite;

import android.content.DialogInterface;

class EachBankRefreshListener implements DialogInterface.OnClickListener {

	final EachListBank bank;

	EachBankRefreshListener(EachListBank bank) {
		this.bank = bank;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		bank.finishBySystem();
	}

}
