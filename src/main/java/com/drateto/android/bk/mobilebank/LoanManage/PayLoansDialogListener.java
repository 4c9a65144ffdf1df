/*
 * Whichever button is pressed, dismisses the dialog and then finishes the owning
 * PayLoansAndInterest activity.
 */
package com.drateto.android.bk.mobilebank.LoanManage;

import android.content.DialogInterface;

class PayLoansDialogListener implements DialogInterface.OnClickListener
{
	final PayLoansAndInterest owner;
	
	PayLoansDialogListener(PayLoansAndInterest owner)
	{
		this.owner = owner;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
		this.owner.finish();
	}
}
