/*
 * Dialog button listener that finishes OpenURLWithTitle; it is used on the alert shown when the
 * network is connected but reports itself unavailable.
 */
package com.drateto.android.bk.mobilebank.depositsearch;

import android.content.DialogInterface;

class OpenURLDismissListener implements DialogInterface.OnClickListener 
{
	final OpenURLWithTitle activity;

	OpenURLDismissListener(OpenURLWithTitle activity) 
	{
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int whichButton) 
	{
		activity.finish();
	}
}
