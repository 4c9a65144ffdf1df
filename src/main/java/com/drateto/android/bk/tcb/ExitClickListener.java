/*
 * Dialog button listener that closes the dialog, then dismisses the Starter's progress display,
 * then finishes the Starter, in that order.
 */
package com.drateto.android.bk.tcb;

import android.content.DialogInterface;

/**
 * 關閉對話框事件
 *
 */
class ExitClickListener implements DialogInterface.OnClickListener {
	
	final Starter starter;
	
	ExitClickListener(Starter starter) {
		
		this.starter = starter;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		
		dialog.dismiss();
		starter.dismissProgress();
		starter.finish();
	}
	
}
