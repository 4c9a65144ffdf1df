/*
 * Dialog button listener attached when a remittance detail page has no rows; any button finishes
 * the NowadaysRemitDetail screen held by the handler.
 */
package com.drateto.android.bk.mobilebank.depositsearch;

import android.content.DialogInterface;

class FinishDialogListener2 implements DialogInterface.OnClickListener {
	final NowadaysRemitDetailHandler handler;

	FinishDialogListener2(final NowadaysRemitDetailHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		handler.detail.finish();
	}
}
