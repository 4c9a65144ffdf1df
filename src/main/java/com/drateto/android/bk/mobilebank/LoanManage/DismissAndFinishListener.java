/*
 * Dialog button listener that dismisses the dialog and finishes the owner activity of the
 * CheckLoansHandler it holds.
 */
package com.drateto.android.bk.mobilebank.LoanManage;

import android.content.DialogInterface;

class DismissAndFinishListener
	implements
		DialogInterface.OnClickListener {
	final CheckLoansHandler host;

	DismissAndFinishListener(CheckLoansHandler a_) {
		host = a_;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		host.owner.finish();
	}
}
