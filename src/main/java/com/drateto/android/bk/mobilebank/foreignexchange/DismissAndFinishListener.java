/*
 * Dialog button handler that dismisses the dialog and then finishes the activity.
 * SynthesisCurrentAcctHandler attaches it when the reply lists no transfer-out account.
 */
package com.drateto.android.bk.mobilebank.foreignexchange;

import android.content.DialogInterface;

class DismissAndFinishListener implements DialogInterface.OnClickListener {
	
	final SynthesisCurrentAcctHandler handler;
	DismissAndFinishListener(SynthesisCurrentAcctHandler thiz) {
		handler = thiz;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		handler.activity.finish();
	}
}
