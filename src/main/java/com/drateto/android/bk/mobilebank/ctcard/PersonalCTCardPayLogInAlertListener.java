/*
 * Button handler for the non-cancelable no-agreed-account dialog in PersonalCTCardPayLogInHandler.
 * It dismisses the dialog and refreshes the current tab; the click does not use its handler field.
 */
package com.drateto.android.bk.mobilebank.ctcard;

import android.content.DialogInterface;

import com.drateto.android.bk.tcb.TabNavigator;

class PersonalCTCardPayLogInAlertListener implements DialogInterface.OnClickListener
{
	final PersonalCTCardPayLogInHandler	listener;

	PersonalCTCardPayLogInAlertListener(final PersonalCTCardPayLogInHandler listener)
	{
		this.listener = listener;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which)
	{
		dialog.dismiss();
		TabNavigator.refreshCurrentTab();
	}
}
