/*
 * Confirm button of the list dialog from ShowListDialogListener: it dismisses the dialog first,
 * then sets the target view's text to the item at the shared selected index.
 */
package com.drateto.android.bk.tcb.dialog;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Writes the item at DialogHelper.selectedIndex into the clicked view, which must be a TextView.
 */
class ConfirmListSelectionListener implements DialogInterface.OnClickListener {
	final ShowListDialogListener owner;
	private final View targetView;
	/**
	 * The unmasked list, so the written text is the full item even when the dialog showed masked
	 * items.
	 */
	private final ArrayList items;
	
	ConfirmListSelectionListener(ShowListDialogListener parent, View targetView, ArrayList items) {
		this.owner = parent;
		this.targetView = targetView;
		this.items = items;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		((TextView) targetView).setText("" + (String) items.get(DialogHelper.selectedIndex));
	}
}
