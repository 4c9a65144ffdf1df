/*
 * Dialog button listener that dismisses the dialog first and then calls clearAndFinish on the
 * query, which leaves that screen.
 */
package com.drateto.android.bk.mobilebank.otherspayment.fueltax;

import android.content.DialogInterface;

class RetryDialogListener implements DialogInterface.OnClickListener {
	
	final FuelTaxQuery query;
	
	RetryDialogListener(FuelTaxQuery query){
		this.query = query;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        query.clearAndFinish();
    }
}
