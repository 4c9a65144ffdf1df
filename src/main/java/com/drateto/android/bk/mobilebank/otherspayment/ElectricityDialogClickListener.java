/*
 * Dialog button handler for the electricity fee screen: it dismisses the dialog, then closes the
 * activity through finishBySystem instead of finish.
 */
package com.drateto.android.bk.mobilebank.otherspayment;

import android.content.DialogInterface;

class ElectricityDialogClickListener implements
		DialogInterface.OnClickListener {
	final ElectricityFee fee;

	ElectricityDialogClickListener(ElectricityFee fee) {
		this.fee = fee;
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		this.fee.finishBySystem();
	}
}
