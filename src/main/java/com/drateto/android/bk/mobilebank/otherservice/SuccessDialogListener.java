/*
 * Confirm-button listener that ResultHandler attaches when the FG000404 result equals "0". It
 * dismisses the dialog and refreshes the current tab, the same steps FailureDialogListener takes.
 */
package com.drateto.android.bk.mobilebank.otherservice;

import android.content.DialogInterface;

import com.drateto.android.bk.tcb.TabNavigator;

class SuccessDialogListener implements DialogInterface.OnClickListener
{
	final ResultHandler handler;
	SuccessDialogListener(ResultHandler handler)
	{
		this.handler = handler;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
		TabNavigator.refreshCurrentTab();
	}
}
