/*
 * Dismisses the dialog and finishes the SmartReportBalance activity reached through the handler's
 * owner; the handler uses it for the empty-search-result confirmation.
 */
package com.drateto.android.bk.mobilebank.funds.report;

import android.content.DialogInterface;

class SmartReportBalanceDialogListener implements DialogInterface.OnClickListener {
	final SmartReportBalanceHandler owner;

	SmartReportBalanceDialogListener(SmartReportBalanceHandler owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dlg, int which) {
		dlg.dismiss();

		owner.owner.finish();
	}

}
