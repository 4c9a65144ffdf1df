/*
 * Click handler kept with a ResultOfTwToForeignTransfer screen; any click refreshes the current
 * tab through TabNavigator, whatever view was clicked.
 */
package com.drateto.android.bk.mobilebank.foreignexchange;

import android.view.View;

import com.drateto.android.bk.tcb.TabNavigator;

class TwToForeignTransferClickListener implements View.OnClickListener {

	final ResultOfTwToForeignTransfer result;
	
	TwToForeignTransferClickListener(ResultOfTwToForeignTransfer result) {
		this.result = result;
	}
	
	@Override
	public void onClick(View v) {
		TabNavigator.refreshCurrentTab();
	}
}
