/*
 * Dialog button handler that dismisses the dialog first and then finishes the host's activity,
 * whichever button was pressed.
 */
package com.drateto.android.bk.mobilebank.foreignexchange;

import android.content.DialogInterface;

class FinishOnClickListener implements DialogInterface.OnClickListener {
	final ForeignDepositHost owner;
	
	FinishOnClickListener(ForeignDepositHost owner) {
        this.owner = owner;
    }
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		owner.transfer.finish();
	}
}
