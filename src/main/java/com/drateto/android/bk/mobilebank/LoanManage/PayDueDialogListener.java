/*
 * Whichever button is pressed, dismisses the dialog and finishes the owning
 * PayInterestAndCaptialLoginForDueDate screen, so closing the dialog also leaves that screen.
 */
package com.drateto.android.bk.mobilebank.LoanManage;

import android.content.DialogInterface;

class PayDueDialogListener implements DialogInterface.OnClickListener
{
	final PayInterestAndCaptialLoginForDueDate owner;
	
	PayDueDialogListener(PayInterestAndCaptialLoginForDueDate owner)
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
