/*
 * Dialog button listener that first dismisses the clicked dialog and then has the Starter passed
 * to its constructor refresh its state.
 */
package com.drateto.android.bk.tcb;

import android.content.DialogInterface;

/**
 * 關閉對話框事件
 *
 */
class DismissAndCancelClickListener implements DialogInterface.OnClickListener {

	
	final Starter starter;
	
	DismissAndCancelClickListener(Starter starter) {
		
		this.starter = starter;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		
		dialog.dismiss();
		starter.refreshState();
	}
	
}
