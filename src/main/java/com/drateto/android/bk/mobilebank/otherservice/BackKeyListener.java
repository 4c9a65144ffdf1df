/*
 * Key listener for the picker opened by AccountListClickListener. It dismisses the dialog on every
 * key event; on the first press of the back key it also re-enables the field view and consumes the
 * key.
 */
package com.drateto.android.bk.mobilebank.otherservice;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.widget.TextView;

class BackKeyListener implements DialogInterface.OnKeyListener
{
	private final TextView view;
	final AccountListClickListener parent;
	
	BackKeyListener(AccountListClickListener parent, TextView view)
	{
		this.parent = parent;
		this.view = view;
	}
	
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
	{
		dialog.dismiss();
		// A repeat count of 0 limits this branch to the initial press of the back key. Every other
		// key returns false, but the dialog is already dismissed.
		if(keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0)
		{
			if(view != null)
				view.setClickable(true);
		    return true;
		}
	  	return false;
	}
}
