/*
 * Dialog button listener that dismisses the dialog and then ends the TaxPayInfo activity through
 * finishBySystem.
 */
package com.drateto.android.bk.mobilebank.otherspayment;

import android.content.DialogInterface;

class TaxPayInfoRetryListener implements DialogInterface.OnClickListener {
	final TaxPayInfo owner;

	TaxPayInfoRetryListener(TaxPayInfo owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		owner.finishBySystem();
	}
}
