/*
 * Listener passed first to the cancel dialog built by ConfirmClickListener; on click it dismisses
 * the dialog, then has TabNavigator refresh the current tab.
 */
package com.drateto.android.bk.tcb.sslotp.service.otp;

import android.content.DialogInterface;

import com.drateto.android.bk.tcb.TabNavigator;

class CancelDialogListener implements DialogInterface.OnClickListener {

	final ConfirmClickListener owner;
	
	CancelDialogListener(ConfirmClickListener term) { owner = term; }
	
	@Override
	public void onClick(DialogInterface dialog, int which) {

		dialog.dismiss();
		TabNavigator.refreshCurrentTab();
	}

}
