/*
 * Closes the dialog it is attached to and then calls leaveScreen on the purchase page given at
 * construction.
 */
package com.drateto.android.bk.mobilebank.funds.purchase.base;

import android.content.DialogInterface;

class DismissAndCallClickListener implements DialogInterface.OnClickListener {
	final PurchaseActivity page;

	DismissAndCallClickListener(PurchaseActivity page) {
		super();
		this.page = page;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		page.leaveScreen();
	}

}
