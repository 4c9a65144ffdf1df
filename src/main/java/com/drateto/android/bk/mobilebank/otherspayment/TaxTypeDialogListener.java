/*
 * Shows a list dialog of tax-type labels when its view is tapped. It hides the keyboard and locks
 * taxAmountView against taps. The row listener writes the picked label into typeView, and the key
 * listener closes the dialog; both unlock taxAmountView.
 */
package com.drateto.android.bk.mobilebank.otherspayment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.drateto.android.bk.tcb.ui.KeyboardUtils;

class TaxTypeDialogListener implements View.OnClickListener {
	final TaxPayDetail owner;

	private final EditText[] texts;

	private final String[] items;
	private final TextView typeView;

	TaxTypeDialogListener(TaxPayDetail owner, EditText[] texts, String[] items, TextView typeView) {
		this.owner = owner;
		this.texts = texts;
		this.items = items;
		this.typeView = typeView;
	}

	@Override
	public void onClick(View v) {
		KeyboardUtils.hideKeyboard(owner, texts);
		if (owner.taxAmountView != null)
			owner.taxAmountView.setClickable(false);

		// The dialog and its item listener get their own copy of the labels.
		String[] itemsString = new String[items.length];
		for (int i = 0; i < items.length; i++)
			itemsString[i] = items[i];

		DialogInterface.OnClickListener selectListener = new TaxTypeItemClickListener(this, itemsString, typeView);

		DialogInterface.OnKeyListener keyListener = new TaxTypeDialogKeyListener(this);

		// The dialog is built with create(), not show(), and is handed to owner.addAccountTitle.
		AlertDialog dialog = new AlertDialog.Builder(owner).setItems(itemsString, selectListener).setOnKeyListener(
				keyListener).create();

		owner.addAccountTitle(dialog);
	}
}
