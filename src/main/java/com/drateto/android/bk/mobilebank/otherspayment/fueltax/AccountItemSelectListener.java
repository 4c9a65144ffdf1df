/*
 * Writes the picked row's text into the tied view and makes that view clickable again, which ends
 * the cycle begun by AccountChoiceClickListener.
 */
package com.drateto.android.bk.mobilebank.otherspayment.fueltax;

import android.content.DialogInterface;
import android.widget.TextView;

class AccountItemSelectListener implements DialogInterface.OnClickListener {
	
	final AccountChoiceClickListener parent;
	private final TextView view;
    private final String[] items;

	AccountItemSelectListener(AccountChoiceClickListener parent,
			TextView view, String[] items) {
		this.parent = parent;
		this.view = view;
		this.items = items;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
        if (this.view != null) {
            view.setClickable(true);
        }
        // which is the tapped row index, so items must be the same array given to setItems; for
        // example, which 1 picks items[1].
        String strSel = items[which];

        view.setText(strSel);
    }
}
