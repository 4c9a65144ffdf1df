/*
 * Runs when a dialog holding a text input is cancelled rather than confirmed. It hides the soft
 * keyboard, makes the blocked text view clickable and enabled and the three radio buttons
 * clickable again, then dismisses the dialog.
 */
package com.drateto.android.bk.mobilebank.agreetransfer;

import android.content.Context;
import android.content.DialogInterface;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

class CancelInputListener implements DialogInterface.OnCancelListener {
	final ForwardAgreeTransfer owner;

	private final EditText input;
	private final TextView view;
	private final RadioButton radioFirst;
	private final RadioButton radioSecond;
	private final RadioButton radioThird;
	
	CancelInputListener(final ForwardAgreeTransfer owner,
			final EditText input, final TextView view,
			final RadioButton radioFirst, final RadioButton radioSecond,
			final RadioButton radioThird) {
		this.owner = owner;
		this.input = input;
		this.view = view;
		this.radioFirst = radioFirst;
		this.radioSecond = radioSecond;
		this.radioThird = radioThird;
	}
	
	@Override
	public void onCancel(DialogInterface dialog) {
		InputMethodManager imm = (InputMethodManager) owner.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Flags of 0 hide the keyboard whether it was shown explicitly or implicitly.
		imm.hideSoftInputFromWindow(input.getWindowToken(), 0);
		view.setClickable(true);
		view.setEnabled(true);
		radioFirst.setClickable(true);
		radioSecond.setClickable(true);
		radioThird.setClickable(true);
		dialog.dismiss();
	}
}
