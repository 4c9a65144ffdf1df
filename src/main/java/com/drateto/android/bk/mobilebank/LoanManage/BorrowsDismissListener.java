/*
 * Dialog button listener that dismisses the dialog and then finishes the EachBorrows screen it was
 * created with.
 */
package com.drateto.android.bk.mobilebank.LoanManage;

import android.content.DialogInterface;

class BorrowsDismissListener
	implements
		DialogInterface.OnClickListener {
	final EachBorrows borrowsScreen;

	BorrowsDismissListener(EachBorrows a_) {
		borrowsScreen = a_;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		borrowsScreen.finish();
	}
}
