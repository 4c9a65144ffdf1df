/*
 * Dialog button listener that dismisses the no-data dialog and leaves the agreement screen through
 * the owning handler's agreement reference.
 */
package com.drateto.android.bk.mobilebank.funds.convert;

import android.content.DialogInterface;

class AgreementRetryListener
	implements DialogInterface.OnClickListener {

	final AgreementHandler handler;

	AgreementRetryListener(AgreementHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onClick(DialogInterface dialog, int whichButton) {
		dialog.dismiss();
		handler.agreement.goBack();
	}

}
