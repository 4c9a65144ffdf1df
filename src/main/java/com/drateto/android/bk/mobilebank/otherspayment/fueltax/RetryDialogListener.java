package com.drateto.android.bk.mobilebank.otherspayment.fueltax;

import android.content.DialogInterface;

/**
 * Closes the dialog, then leaves the query screen.
 */
class RetryDialogListener implements DialogInterface.OnClickListener {
	
	final FuelTaxQuery query;
	
	RetryDialogListener(FuelTaxQuery query){
		this.query = query;
	}

	@Override
	public void onClick(DialogInterface d, int n) {
        d.dismiss();
        query.clearAndFinish();
    }
}
