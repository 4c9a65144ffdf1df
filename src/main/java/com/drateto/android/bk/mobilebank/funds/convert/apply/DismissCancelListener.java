/*
 * Close button of the cancel-transaction dialog. It only dismisses the dialog, so the conversion
 * page stays open.
 */
package com.drateto.android.bk.mobilebank.funds.convert.apply;

import android.content.DialogInterface;

class DismissCancelListener implements DialogInterface.OnClickListener {
	final FundConvertPage owner;

	DismissCancelListener(FundConvertPage owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
