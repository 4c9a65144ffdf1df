/*
 * Button listener that ties a dialog's click to ending the AddUsuallyUseAcct screen it belongs to.
 */
package com.drateto.android.bk.mobilebank.otherservice;

import android.content.DialogInterface;

/**
 * Closes the dialog, then the screen.
 */
class DismissAndRetryListener implements DialogInterface.OnClickListener
{
	final AddUsuallyUseAcct acct;
	DismissAndRetryListener(AddUsuallyUseAcct acct)
	{
		this.acct = acct;
	}
	
	public void onClick(DialogInterface dialog, int which)
	{
		// The dialog is dismissed before finish so its window is not left attached to a finishing
		// activity.
		dialog.dismiss();
		acct.finish();
	}
}
