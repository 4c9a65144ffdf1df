/*
 * Opens a picker dialog listing the given account strings when the tied view is tapped, and hands
 * row selection to AccountItemSelectListener and key presses to AccountKeyDismissListener, both of
 * which get this listener and the same view. The view is made unclickable while the picker is
 * open, and those two listeners make it clickable again.
 */
package com.drateto.android.bk.mobilebank.otherspayment.fueltax;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.drateto.android.bk.tcb.ui.KeyboardUtils;

class AccountChoiceClickListener implements View.OnClickListener {
	
	final FuelTaxQuery query;
	private final TextView view;
    private final String[] items;

	AccountChoiceClickListener(FuelTaxQuery query, TextView view,
			String[] items) {
		this.query = query;
		this.view = view;
		this.items = items;
	}

	@Override
    public void onClick(View v) {
        KeyboardUtils.bindAllFields(query, query.inputFields);
        if (view != null) {
            view.setClickable(false);
        }
        // Copies items into a fresh array, so the dialog rows and the select listener share this
        // copy rather than the caller's array.
        String[] strArray = new String[items.length];
        for (int i = 0; i < items.length; i++) {
            strArray[i] = items[i];
        }

        AlertDialog dialog = new AlertDialog.Builder(query)
                .setItems(strArray, new AccountItemSelectListener(this, view, strArray))
                .setOnKeyListener(new AccountKeyDismissListener(this, view))
                .create();
        // The dialog is only created here, with no show call in this method; it is passed to the
        // query's addDialogTitle.
        query.addDialogTitle(dialog);
    }
}
