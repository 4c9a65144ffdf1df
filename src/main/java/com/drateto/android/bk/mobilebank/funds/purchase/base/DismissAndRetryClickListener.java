/*
 * When its dialog button is clicked, it closes the dialog and then calls leaveScreen on the stored
 * purchase page.
 */
package com.drateto.android.bk.mobilebank.funds.purchase.base;

import android.content.DialogInterface;

class DismissAndRetryClickListener implements DialogInterface.OnClickListener {
	final PurchaseActivity page;

	DismissAndRetryClickListener(PurchaseActivity page) {
		super();
		this.page = page;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		page.leaveScreen();
	}

}
