/*
 * Dialog button listener that dismisses the dialog, then calls finish on the conversion activity
 * four times in succession.
 */
package com.drateto.android.bk.mobilebank.funds.convert;

import android.content.DialogInterface;

class DismissAndExitAllListener implements DialogInterface.OnClickListener {
	final FundMultipleConvert convert;
	DismissAndExitAllListener(FundMultipleConvert convert) { this.convert = convert; }
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		convert.finish();convert.finish();convert.finish();convert.finish();
	}
}
