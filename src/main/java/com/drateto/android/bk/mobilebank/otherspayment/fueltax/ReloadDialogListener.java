package com.drateto.android.bk.mobilebank.otherspayment.fueltax;

import android.content.DialogInterface;

/**
 * Closes the dialog first, then leaves the query screen.
 */
class ReloadDialogListener implements DialogInterface.OnClickListener {
	
	final FuelTaxQuery query;
	
	ReloadDialogListener(FuelTaxQuery query){
		this.query = query;
	}

	@Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        query.clearAndFinish();
    }
}
