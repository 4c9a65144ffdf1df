/*
 * Cancel handler for a dialog in AddAgreeTransferAcctQuery. It hides the soft keyboard for the
 * dialog's input, makes the field view and both radio buttons clickable again, and dismisses the
 * dialog.
 */
package com.drateto.android.bk.mobilebank.otherservice;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

class CancelDialogListener implements DialogInterface.OnCancelListener
{

	private final EditText input;
	private final TextView fieldView;
	private final RadioButton firstButton;
	private final RadioButton secondButton;
	final AddAgreeTransferAcctQuery query;
	CancelDialogListener(AddAgreeTransferAcctQuery query, EditText input, TextView fieldView, RadioButton firstButton,RadioButton secondButton)
	{
		this.query = query;
		this.input = input;
		this.fieldView = fieldView;
		this.firstButton = firstButton;
		this.secondButton = secondButton;
	}

	public void onCancel(DialogInterface dialog)
	{
		InputMethodManager system = (InputMethodManager) query.getSystemService(Activity.INPUT_METHOD_SERVICE);
		// The input's window token tells the system which window's keyboard to hide. Flag 0 hides
		// it whatever way it was shown.
		system.hideSoftInputFromWindow(input.getWindowToken(), 0);

		// Cancelling bypasses BankItemClickListener, which would otherwise unlock these views, so
		// they are restored here.
		fieldView.setClickable(true);
		fieldView.setEnabled(true);
		firstButton.setClickable(true);
		secondButton.setClickable(true);
		
		dialog.dismiss();
	}

}
