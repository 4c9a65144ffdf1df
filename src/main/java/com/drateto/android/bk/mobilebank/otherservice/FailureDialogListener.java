/*
 * Confirm-button listener that ResultHandler attaches when the FG000404 result is not "0". It
 * closes the dialog and refreshes the current tab.
 */
package com.drateto.android.bk.mobilebank.otherservice;

import android.content.DialogInterface;

import com.drateto.android.bk.tcb.TabNavigator;

class FailureDialogListener implements DialogInterface.OnClickListener
{
	final ResultHandler handler;
	FailureDialogListener(ResultHandler handler)
	{
		this.handler = handler;
	}
	
	public void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
		TabNavigator.refreshCurrentTab();
	}
}
