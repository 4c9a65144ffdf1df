/*
 * Handles the empty-result dialog raised by InterruptCurrentAndSavesHandler. It dismisses the
 * dialog and finishes that handler's screen.
 */
package com.drateto.android.bk.mobilebank.agreetransfer;

import android.content.DialogInterface;

class ResultDialogFinishListener implements DialogInterface.OnClickListener {
	
	final InterruptCurrentAndSavesHandler owner;

	ResultDialogFinishListener(final InterruptCurrentAndSavesHandler owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int button) {
		dialog.dismiss();
		owner.owner.finish();
	}

}
