/*
 * Dialog button listener that only dismisses the clicked dialog. The Starter it stores is not used
 * by onClick.
 */
package com.drateto.android.bk.tcb;

import android.content.DialogInterface;

/**
 * 關閉對話框事件
 *
 */
class DismissClickListener implements DialogInterface.OnClickListener {
	
	final Starter starter;
	
	DismissClickListener(Starter starter) {
		
		this.starter = starter;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		
		dialog.dismiss();
	}
	
}
