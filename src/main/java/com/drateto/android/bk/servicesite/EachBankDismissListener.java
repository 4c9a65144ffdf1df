/*
 * Dialog button handler that only dismisses the dialog; it never reads the bank reference it
 * holds.
 */
package com.drateto.android.bk.servicesite;

import android.content.DialogInterface;

class EachBankDismissListener implements DialogInterface.OnClickListener {

	final EachListBank bank;

	EachBankDismissListener(EachListBank bank) {
		this.bank = bank;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
