/*
 * Click listener for the empty transaction-detail dialog: a click only dismisses the dialog, so
 * FundsTransDetails stays open, unlike the other no-result listeners in this package.
 */
package com.drateto.android.bk.mobilebank.funds.report;

import android.content.DialogInterface;

class FundsTransNoResultListener implements DialogInterface.OnClickListener 
{
	private final FundsTransDetailsHandler handler;
	
	FundsTransNoResultListener(FundsTransDetailsHandler handler)
	{
		this.handler = handler;
	}

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }
}
