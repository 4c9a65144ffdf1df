/*
 * Close button handler for the per-currency rate detail screen; any click simply finishes that
 * screen.
 */
package com.drateto.android.bk.mobilebank.foreignexchange;

import android.view.View;

class OtherRateCloseClickListener implements View.OnClickListener {
	
	final ShowForeignDepositRateOther screen;
	
	OtherRateCloseClickListener(ShowForeignDepositRateOther screen) {
		this.screen = screen;
	}

	@Override
	public void onClick(View v) {
		screen.finish();
	}
	
}
