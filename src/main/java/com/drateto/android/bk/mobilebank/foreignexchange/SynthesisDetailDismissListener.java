/*
 * Only dismisses the dialog; SynthesisDetailHandler uses it for its notice that the search found
 * no transaction data.
 */
package com.drateto.android.bk.mobilebank.foreignexchange;

import android.content.DialogInterface;

class SynthesisDetailDismissListener implements DialogInterface.OnClickListener {
	final SynthesisDetailHandler handler;

	SynthesisDetailDismissListener(SynthesisDetailHandler handler) {
		super();
		this.handler = handler;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
