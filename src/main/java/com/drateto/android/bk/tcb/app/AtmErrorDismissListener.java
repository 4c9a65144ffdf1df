/*
 * Button listener for the mATM error dialog: it dismisses the dialog and then finishes the
 * AppRedirection4eATMParent activity that showed it.
 */
package com.drateto.android.bk.tcb.app;

import android.content.DialogInterface;

class AtmErrorDismissListener implements DialogInterface.OnClickListener {
	final AppRedirection4eATMParent parent;

	AtmErrorDismissListener(final AppRedirection4eATMParent parent) {
		super();
		this.parent = parent;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		dialog.dismiss();
		parent.finish();
	}
}
