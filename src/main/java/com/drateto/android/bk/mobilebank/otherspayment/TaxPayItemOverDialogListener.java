/*
 * Button listener for the out-of-range notice; it only dismisses the dialog, so the tax list stays
 * open.
 */
package com.drateto.android.bk.mobilebank.otherspayment;

import android.content.DialogInterface;

class TaxPayItemOverDialogListener implements DialogInterface.OnClickListener {
	final TaxPayItemClickListener owner;

	TaxPayItemOverDialogListener(TaxPayItemClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
