/*
 * Closes the dialog and then finishes the search-and-write-off activity, so the button leaves the
 * screen entirely.
 */
package com.drateto.android.bk.mobilebank.agreetransfer;

import android.content.DialogInterface;

class ResultCancelClickListener implements DialogInterface.OnClickListener {
	final ForwardTransSearchAndWriteOff owner;
	
	ResultCancelClickListener(final ForwardTransSearchAndWriteOff owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog,
			int which) {
		dialog.dismiss();
		owner.finish();
	}
}
