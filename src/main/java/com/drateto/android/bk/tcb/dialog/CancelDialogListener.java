/*
 * Cancel button of the list dialog opened by ShowListDialogListener: it dismisses the dialog and
 * leaves the target view's text unchanged.
 */
package com.drateto.android.bk.tcb.dialog;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
	final ShowListDialogListener owner;
	
	CancelDialogListener(ShowListDialogListener parent) {
		this.owner = parent;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
	
}
