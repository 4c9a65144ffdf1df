/*
 * Click listener for the fund-balance empty-result dialog: it dismisses the dialog and then
 * finishes the FundsBalanceReport activity held by the handler.
 */
package com.drateto.android.bk.mobilebank.funds.report;

import android.content.DialogInterface;

class FundsBalanceNoResultListener implements DialogInterface.OnClickListener
{
	private final FundsBalanceReportHandler handler;
	
	FundsBalanceNoResultListener(final FundsBalanceReportHandler handler)
	{
		this.handler = handler;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
		handler.report.finish();
	}
}
