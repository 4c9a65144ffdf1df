/*
 * Click handler for the foreign-to-foreign transfer result screen; any click refreshes the current
 * tab through TabNavigator, whatever view was clicked.
 */
package com.drateto.android.bk.mobilebank.foreignexchange;

import android.view.View;

import com.drateto.android.bk.tcb.TabNavigator;

class ForeignToForeignResultClickListener implements View.OnClickListener {

	final ResultOfForeignToForeignTransfer result;
	
	ForeignToForeignResultClickListener(ResultOfForeignToForeignTransfer result) {
		this.result = result;
	}
	
	@Override
	public void onClick(View v) {
		TabNavigator.refreshCurrentTab();
	}

}
