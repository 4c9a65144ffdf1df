/*
 * Close action for the ResultOfWriteOffForwardTrans screen: it reloads the current tab through
 * TabNavigator.
 */
package com.drateto.android.bk.mobilebank.agreetransfer;

import android.view.View;

import com.drateto.android.bk.tcb.TabNavigator;

class ResultOfWriteOffForwardTransCloseListener implements View.OnClickListener {
	
	final ResultOfWriteOffForwardTrans owner;

	ResultOfWriteOffForwardTransCloseListener(final ResultOfWriteOffForwardTrans owner) {
		this.owner = owner;
	}
	
	@Override 
	public void onClick(View view) {		
		TabNavigator.refreshCurrentTab();
	}
}
