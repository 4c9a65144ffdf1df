/*
 * Only dismisses the dialog; InterruptSavesHandler uses it for the empty-result notice after a
 * list response.
 */
package com.drateto.android.bk.mobilebank.foreignexchange;

import android.content.DialogInterface;

class InterruptSavesDismissListener implements DialogInterface.OnClickListener {
	final InterruptSavesHandler parent;

	InterruptSavesDismissListener(InterruptSavesHandler parent) {
		super();
		this.parent = parent;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
