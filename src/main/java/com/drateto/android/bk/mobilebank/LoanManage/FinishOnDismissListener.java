/*
 * On any button, dismisses the dialog and then finishes the activity that owns the
 * PayLoansHandler, ending the bill screen after an empty first page.
 */
package com.drateto.android.bk.mobilebank.LoanManage;

import android.content.DialogInterface;

class FinishOnDismissListener implements DialogInterface.OnClickListener
{
	final PayLoansHandler handler;
	
	FinishOnDismissListener(PayLoansHandler handler)
	{
		this.handler = handler;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
		this.handler.owner.finish();
	}
}
