/*
 * Dialog button handler bound directly to the HealthInsurance activity: it dismisses the dialog,
 * then closes the screen through finishBySystem instead of finish.
 */
package com.drateto.android.bk.mobilebank.otherspayment;

import android.content.DialogInterface;

class HealthInsuranceDialogClickListener2 implements
		DialogInterface.OnClickListener {
	final HealthInsurance insurance;

	HealthInsuranceDialogClickListener2(HealthInsurance insurance) {
		this.insurance = insurance;
	}

	public void onClick(DialogInterface dialog, int id) {
		dialog.dismiss();
		this.insurance.finishBySystem();
	}
}
