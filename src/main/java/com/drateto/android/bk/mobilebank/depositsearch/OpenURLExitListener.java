/*
 * Dialog button listener that finishes OpenURLWithTitle; it is used on the alert shown when there
 * is no active network or it is not connected.
 */
package com.drateto.android.bk.mobilebank.depositsearch;

import android.content.DialogInterface;

class OpenURLExitListener implements DialogInterface.OnClickListener 
{
	final OpenURLWithTitle activity;

	OpenURLExitListener(OpenURLWithTitle activity) 
	{
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int whichButton) 
	{
		activity.finish();
	}
}
