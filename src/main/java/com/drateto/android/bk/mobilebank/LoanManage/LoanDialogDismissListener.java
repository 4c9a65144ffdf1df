/*
 * Message-dialog button listener that dismisses the dialog and then finishes the CheckTotalLoans
 * screen it belongs to.
 */
package com.drateto.android.bk.mobilebank.LoanManage;

import android.content.DialogInterface;

/** 查詢授信額度訊息框按鈕監聽 */
class LoanDialogDismissListener
	implements
		DialogInterface.OnClickListener {

	final CheckTotalLoans loans;

	LoanDialogDismissListener(CheckTotalLoans a_) {
		loans = a_;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		loans.finish();

	}

}
