/*
 * Dialog button listener that dismisses the dialog and then ends the TaxPayDetail activity through
 * finishBySystem.
 */
package com.drateto.android.bk.mobilebank.otherspayment;

import android.content.DialogInterface;

class TaxPayDetailRetryListener implements DialogInterface.OnClickListener {
	final TaxPayDetail owner;

	TaxPayDetailRetryListener(TaxPayDetail owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		owner.finishBySystem();
	}
}
