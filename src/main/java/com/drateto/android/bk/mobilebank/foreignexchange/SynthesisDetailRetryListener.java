/*
 * Dismisses the dialog and calls queryDetail on the detail screen again, repeating the detail
 * request.
 */
package com.drateto.android.bk.mobilebank.foreignexchange;

import android.content.DialogInterface;

class SynthesisDetailRetryListener implements DialogInterface.OnClickListener {
	final ForeignSynthesisDepositDetail detail;

	SynthesisDetailRetryListener(ForeignSynthesisDepositDetail detail) {
		super();
		this.detail = detail;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		detail.queryDetail();
	}
}
