/*
 * Key handler for the account picker dialog.
 */
package com.drateto.android.bk.mobilebank.ctcard;

import android.content.DialogInterface;
import android.view.KeyEvent;

class PersonalCTCardPayLogInKeyListener implements DialogInterface.OnKeyListener
{
	final PersonalCTCardPayLogInAccountListener	listener;

	PersonalCTCardPayLogInKeyListener(final PersonalCTCardPayLogInAccountListener listener)
	{
		this.listener = listener;
	}

	@Override
	public boolean onKey(final DialogInterface dialog, final int keyCode, final KeyEvent event)
	{
		// The dialog is dismissed on every key event, before the key is checked, so any key closes
		// the picker.
		dialog.dismiss();
		// Only a first back press re-enables the account view and is consumed; other keys and
		// repeated back events return false.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0))
		{
			if (this.listener.activity.accountView != null)
			{
				this.listener.activity.accountView.setClickable(true);
			}
			return true;
		}
		else
		{
			return false;
		}
	}
}
