/*
 * Handles a pick in a list dialog whose items come from four parallel lists. The chosen index sets
 * the label and description texts and stores the index, code and name on the ForwardAgreeTransfer
 * owner. It then makes the radio buttons and both text views usable again, shows or hides the
 * free-text input by code, and closes the dialog. ArraySelectListener does the same from arrays
 * but does not record the index.
 */
package com.drateto.android.bk.mobilebank.agreetransfer;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import java.util.ArrayList;

class AccountSelectListener implements DialogInterface.OnClickListener {
	final ForwardAgreeTransfer owner;

	private final TextView label;
	/**
	 * All four lists are read at the dialog's index and cast. Each needs an entry per item, with
	 * labels and descriptions holding CharSequences and codes and names holding Strings.
	 */
	private final ArrayList labels;
	private final TextView descriptionView;
	private final ArrayList descriptions;
	private final ArrayList codes;
	private final ArrayList names;
	private final RadioButton radioFirst;
	private final RadioButton radioSecond;
	private final RadioButton radioThird;
	private final EditText input;
	private final TextView hint;
	
	AccountSelectListener(final ForwardAgreeTransfer owner,
			final TextView label, final ArrayList labels,
			final TextView descriptionView, final ArrayList descriptions,
			final ArrayList codes, final ArrayList names,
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
		label.setText((CharSequence) labels.get(which));
		descriptionView.setText((CharSequence) descriptions.get(which));
		owner.count = which;
		owner.forwardDate = (String) codes.get(which);
		owner.forwardMessage = (String) names.get(which);
		radioFirst.setClickable(true);
		radioSecond.setClickable(true);
		radioThird.setClickable(true);
		// Code "006" is the one choice that shows the free-text input and sets freeTextInputOpen; any other
		// code hides it and shows the hint.
		if (!((String) codes.get(which)).equals("006")) {
			owner.freeTextInputOpen = false;
			input.setVisibility(View.GONE);
			// Emptying the hidden input drops any text typed for an earlier "006" pick.
			input.setText("");
			hint.setVisibility(View.VISIBLE);
			dialog.dismiss();
		} else {
			owner.freeTextInputOpen = true;
			hint.setVisibility(View.GONE);
			input.setText("");
			input.clearFocus();
			input.setEnabled(true);
			input.setVisibility(View.VISIBLE);
			dialog.dismiss();
		}
		descriptionView.setClickable(true);
	}
}
