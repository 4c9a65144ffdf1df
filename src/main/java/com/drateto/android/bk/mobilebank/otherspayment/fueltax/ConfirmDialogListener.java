/*
 * Positive-button listener for the handler's alert: it closes the dialog, then reaches the query
 * through the handler and calls clearAndFinish.
 */
package com.drateto.android.bk.mobilebank.otherspayment.fueltax;

import android.content.DialogInterface;

class ConfirmDialogListener implements DialogInterface.OnClickListener {
	
	final FuelTaxQueryHandler handler;
	
	ConfirmDialogListener(FuelTaxQueryHandler handler){
		this.handler = handler;
	}

	@Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        handler.query.clearAndFinish();
    }
}
