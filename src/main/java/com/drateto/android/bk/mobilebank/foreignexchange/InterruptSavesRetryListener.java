/*
 * Dismisses the dialog and then finishes the interrupt-current-and-saves screen, so the button
 * closes that screen.
 */
package com.drateto.android.bk.mobilebank.foreignexchange;

import android.content.DialogInterface;

class InterruptSavesRetryListener implements DialogInterface.OnClickListener {
	final ForeignInterruptCurrentAndSaves saves;

	InterruptSavesRetryListener(ForeignInterruptCurrentAndSaves saves) {
		super();
		this.saves = saves;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		saves.finish();
	}
}
