/*
 * Close action for the ResultOfTransfer screen: it reloads the current tab through TabNavigator.
 */
package com.drateto.android.bk.mobilebank.agreetransfer;

import android.view.View;

import com.drateto.android.bk.tcb.TabNavigator;

class ResultOfTransferCloseListener implements View.OnClickListener {
	
	final ResultOfTransfer owner;
	
	ResultOfTransferCloseListener(final ResultOfTransfer owner) {
		this.owner = owner;
	}
	
	@Override 
	public void onClick(View view) {		
		TabNavigator.refreshCurrentTab();
	}
}
