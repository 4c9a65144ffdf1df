/*
 * Dialog button handler that dismisses the dialog and then finishes the deposit-rate screen, so
 * pressing it leaves that screen entirely.
 */
package com.drateto.android.bk.mobilebank.foreignexchange;

import android.content.DialogInterface;

class DepositRateDismissListener implements DialogInterface.OnClickListener {
	
	final ShowForeignDepositRate screen;
	
	DepositRateDismissListener(ShowForeignDepositRate screen) {
		this.screen = screen;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		screen.finish();
	}
	
}
