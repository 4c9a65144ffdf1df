/*
 * Dialog button handler that dismisses the dialog and makes the login screen's account view
 * clickable again, once that view has been set.
 */
package com.drateto.android.bk.mobilebank.ctcard;

import android.content.DialogInterface;

class PersonalCTCardPayLogInDialogListener implements DialogInterface.OnClickListener
{
	final PersonalCTCardPayLogIn	activity;

	PersonalCTCardPayLogInDialogListener(final PersonalCTCardPayLogIn activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which)
	{
		dialog.dismiss();
		if (this.activity.accountView != null)
		{
			this.activity.accountView.setClickable(true);
		}
	}
}
