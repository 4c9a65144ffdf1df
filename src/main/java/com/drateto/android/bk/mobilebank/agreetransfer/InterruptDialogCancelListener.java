/*
 * Dialog button handler that dismisses the dialog and then finishes the InterruptCurrentAndSaves
 * screen, whichever button was pressed.
 */
package com.drateto.android.bk.mobilebank.agreetransfer;

import android.content.DialogInterface;

class InterruptDialogCancelListener implements android.content.DialogInterface.OnClickListener{
	
	final InterruptCurrentAndSaves owner;

	InterruptDialogCancelListener(final InterruptCurrentAndSaves owner) {
		this.owner = owner;
	}
	
	@Override 
	public void onClick(final DialogInterface dialog, int which) {
		dialog.dismiss();
		owner.finish();
	}

}
