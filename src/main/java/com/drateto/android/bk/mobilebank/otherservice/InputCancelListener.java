/*
 * Cancel handler for an input dialog on AddUsuallyUseAcct. It hides the soft keyboard for the
 * dialog's edit field, makes the field view clickable and enabled again, and dismisses the dialog.
 */
package com.drateto.android.bk.mobilebank.otherservice;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

class InputCancelListener implements DialogInterface.OnCancelListener
{
	private final EditText input;
	private final TextView view;
	final AddUsuallyUseAcct acct;
	InputCancelListener(AddUsuallyUseAcct acct, EditText input, TextView view)
	{
		this.acct = acct;
		this.input = input;
		this.view = view;
	}

	public void onCancel(DialogInterface dialog)
	{
		InputMethodManager system = (InputMethodManager) acct.getSystemService(Activity.INPUT_METHOD_SERVICE);
		system.hideSoftInputFromWindow(input.getWindowToken(), 0);

		// Cancelling skips AccountItemClickListener, which would otherwise re-enable the view, so
		// it is restored here.
		view.setClickable(true);
		view.setEnabled(true);
		dialog.dismiss();
	}

}
