/*
 * Dialog button handler that dismisses the dialog and then finishes the exchange-rate screen,
 * closing the screen as well as the dialog.
 */
package com.drateto.android.bk.mobilebank.foreignexchange;

import android.content.DialogInterface;

class ExchangeRateDismissListener implements DialogInterface.OnClickListener {
	
	final ShowForeignExchangeRate screen;
	
	ExchangeRateDismissListener(ShowForeignExchangeRate screen) {
		this.screen = screen;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		screen.finish();
	}
	
}
