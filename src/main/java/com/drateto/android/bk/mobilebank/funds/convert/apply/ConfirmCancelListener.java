/*
 * Confirm button of the cancel-transaction dialog: dismisses the dialog, then calls leavePage,
 * which exits according to the conversion mode.
 */
package com.drateto.android.bk.mobilebank.funds.convert.apply;

import android.content.DialogInterface;

class ConfirmCancelListener implements DialogInterface.OnClickListener {
	final FundConvertPage owner;
	ConfirmCancelListener(FundConvertPage owner){
		this.owner = owner;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		owner.leavePage();
	}
}
