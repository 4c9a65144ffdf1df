/*
 * Dialog button listener that only dismisses its dialog; onClick does nothing with the stored
 * conversion activity.
 */
package com.drateto.android.bk.mobilebank.funds.convert;

import android.content.DialogInterface;

class DismissListener implements DialogInterface.OnClickListener {
	final FundMultipleConvert convert;
	DismissListener(FundMultipleConvert convert) { this.convert = convert; }
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
