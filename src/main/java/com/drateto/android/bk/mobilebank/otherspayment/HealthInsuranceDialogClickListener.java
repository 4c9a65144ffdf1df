/*
 * Button handler for HealthInsuranceHandler's no-account dialog: it dismisses the dialog and
 * finishes the health insurance activity with a plain finish call.
 */
package com.drateto.android.bk.mobilebank.otherspayment;

import android.content.DialogInterface;

class HealthInsuranceDialogClickListener implements
		DialogInterface.OnClickListener {
	final HealthInsuranceHandler handler;

	HealthInsuranceDialogClickListener(HealthInsuranceHandler handler) {
		this.handler = handler;
	}

	public void onClick(DialogInterface dialog, int id) {
		dialog.dismiss();
		this.handler.insurance.finish();
	}
}
