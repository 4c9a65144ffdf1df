/*
 * Dismisses the dialog first, then ends the NowadaysRemitDetail screen with finishBySystem,
 * whichever dialog button was pressed.
 */
package com.drateto.android.bk.mobilebank.depositsearch;

import android.content.DialogInterface;

class RetryDismissListener3 implements DialogInterface.OnClickListener {
	final NowadaysRemitDetail detail;

	RetryDismissListener3(final NowadaysRemitDetail detail) {
		this.detail = detail;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		detail.finishBySystem();
	}
}
