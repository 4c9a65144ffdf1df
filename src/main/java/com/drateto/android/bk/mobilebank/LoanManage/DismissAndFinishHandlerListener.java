/*
 * Dialog button listener that dismisses the dialog and finishes the EachBorrows screen, which it
 * reaches through the BorrowsDetailHandler it holds.
 */
package com.drateto.android.bk.mobilebank.LoanManage;

import android.content.DialogInterface;

class DismissAndFinishHandlerListener
	implements
		DialogInterface.OnClickListener {
	final BorrowsDetailHandler host;

	DismissAndFinishHandlerListener(BorrowsDetailHandler host) {
		this.host = host;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		host.borrowsScreen.finish();
	}
}
