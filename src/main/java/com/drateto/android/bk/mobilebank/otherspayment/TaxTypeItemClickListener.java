/*
 * Writes the picked row's label into the target view and makes taxAmountView clickable again.
 */
package com.drateto.android.bk.mobilebank.otherspayment;

import android.content.DialogInterface;
import android.widget.TextView;

class TaxTypeItemClickListener implements DialogInterface.OnClickListener {
	final TaxTypeDialogListener owner;

	private final String[] items;
	private final TextView target;

	TaxTypeItemClickListener(TaxTypeDialogListener owner, String[] items, TextView target) {
		this.owner = owner;
		this.items = items;
		this.target = target;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (owner.owner.taxAmountView != null)
			owner.owner.taxAmountView.setClickable(true);

		String msg = items[which];
		// There is no dismiss call here: an AlertDialog built with setItems closes itself after a
		// row is clicked.
		target.setText(msg);
	}
}
