/*
 * Dialog button listener whose click only dismisses the dialog and leaves the query screen open.
 */
package com.drateto.android.bk.mobilebank.otherspayment.fueltax;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
	
	final FuelTaxQuery query;
	
	DismissDialogListener(FuelTaxQuery query){
		this.query = query;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
