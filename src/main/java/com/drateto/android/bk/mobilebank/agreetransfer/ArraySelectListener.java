/*
 * Array-backed twin of AccountSelectListener. The chosen index picks a label, description, code
 * and name from four parallel String arrays, stores the code in owner.forwardDate and the name in
 * owner.forwardMessage, makes the radio buttons clickable and toggles the free-text input before
 * closing the dialog. It leaves owner.count and the description view's clickable state untouched.
 */
package com.drateto.android.bk.mobilebank.agreetransfer;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

class ArraySelectListener implements DialogInterface.OnClickListener {
	final ForwardAgreeTransfer owner;

	private final TextView label;
	/**
	 * The four arrays are read at the dialog's index, so each needs an entry for every item shown;
	 * a shorter one throws ArrayIndexOutOfBoundsException.
	 */
	private final String[] labels;
	private final TextView descriptionView;
	private final String[] descriptions;
	private final String[] codes;
	private final String[] names;
	private final RadioButton radioFirst;
	private final RadioButton radioSecond;
	private final RadioButton radioThird;
	private final EditText input;
	private final TextView hint;

	ArraySelectListener(final ForwardAgreeTransfer owner,
			final TextView label, final String[] labels,
			final TextView descriptionView, final String[] descriptions,
			final String[] codes, final String[] names,
			final RadioButton radioFirst, final RadioButton radioSecond, 
			final RadioButton radioThird, final EditText input, 
			final TextView hint) {
		this.owner = owner;
		this.label = label;
		this.labels = labels;
		this.descriptionView = descriptionView;
		this.descriptions = descriptions;
		this.codes = codes;
		this.names = names;
		this.radioFirst = radioFirst;
		this.radioSecond = radioSecond;
		this.radioThird = radioThird;
		this.input = input;
		this.hint = hint;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		label.setClickable(true);
		label.setEnabled(true);
		label.setText(labels[which]);
		descriptionView.setText(descriptions[which]);
		owner.forwardDate = codes[which];
		owner.forwardMessage = names[which];
		// Code "006" shows the free-text input and sets freeTextInputOpen; any other code hides and clears it.
		if (!codes[which].equals("006")) {
			owner.freeTextInputOpen = false;
			radioFirst.setClickable(true);
			radioSecond.setClickable(true);
			radioThird.setClickable(true);
			input.setVisibility(View.GONE);
			// Clearing the hidden input drops text typed for an earlier "006" choice.
			input.setText("");
			hint.setVisibility(View.VISIBLE);
			dialog.dismiss();
		} else {
			owner.freeTextInputOpen = true;
			radioFirst.setClickable(true);
			radioSecond.setClickable(true);
			radioThird.setClickable(true);
			hint.setVisibility(View.GONE);
			input.setText("");
			input.clearFocus();
			input.setEnabled(true);
			input.setVisibility(View.VISIBLE);
			dialog.dismiss();
		}
	}
}
