/*
 * Closes the empty-email dialog and does nothing else, so the user stays on the query screen to
 * type an address.
 */
package com.drateto.android.bk.mobilebank.otherservice.statement;

import android.content.DialogInterface;

class DismissListener implements DialogInterface.OnClickListener {
	final QueryClickListener owner;

	DismissListener(QueryClickListener owner) {
		this.owner = owner;
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
