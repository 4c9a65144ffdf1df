/*
 * Confirm button of the request error dialog: it dismisses the dialog, then finishes
 * DataRequestController's shared activity, which must be a ChildActivity for the cast.
 */
package com.drateto.android.bk.tcb.ui;

import android.content.DialogInterface;

import com.drateto.android.phone.app.childactivity.ChildActivity;

class ExitClickListener implements DialogInterface.OnClickListener {
	final DataRequestController owner;
	
	ExitClickListener(DataRequestController parent) {
		this.owner = parent;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int id) {
		dialog.dismiss();
		((ChildActivity) DataRequestController.activity).finishBySystem();
	}
}
