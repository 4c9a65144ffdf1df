/*
 * Click listener for the RecentRealizeBalance empty detail-result dialog: it dismisses the dialog
 * and then finishes the activity, reached through the handler's balance field.
 */
package com.drateto.android.bk.mobilebank.funds.report;

import android.content.DialogInterface;

class RecentRealizeDetailNoResultListener implements DialogInterface.OnClickListener 
{
	private final RecentRealizeBalanceHandler handler;
	
	RecentRealizeDetailNoResultListener(RecentRealizeBalanceHandler handler)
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
