/*
 * Click listener for the RecentRealizeBalance empty overview-result dialog: it dismisses the
 * dialog and then finishes the activity held by the handler.
 */
package com.drateto.android.bk.mobilebank.funds.report;

import android.content.DialogInterface;

class RecentRealizeNoResultListener implements DialogInterface.OnClickListener 
{
	private final RecentRealizeBalanceHandler handler;
	
	RecentRealizeNoResultListener(RecentRealizeBalanceHandler handler)
	{
		this.handler = handler;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
		handler.balance.finish();
	}
}
