/*
 * Dialog button listener that just dismisses the dialog; onClick uses neither the owner nor which
 * button was pressed.
 */
package com.drateto.android.bk.mobilebank.otherspayment;

import android.content.DialogInterface;

class TaxPayDetailDismissListener implements DialogInterface.OnClickListener {
	final TaxPayDetail owner;

	TaxPayDetailDismissListener(TaxPayDetail owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
