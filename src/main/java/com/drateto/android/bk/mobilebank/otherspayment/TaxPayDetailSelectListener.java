/*
 * Handles a row picked in a tax-type list dialog. It fills the type and code views from the two
 * lists at the picked index and records that index in pendingCount, which the confirm listener
 * later reads.
 */
package com.drateto.android.bk.mobilebank.otherspayment;

import android.content.DialogInterface;
import android.widget.TextView;

import java.util.ArrayList;

class TaxPayDetailSelectListener implements DialogInterface.OnClickListener {
	final TaxPayDetail owner;

	private final TextView typeView;
	private final ArrayList typeNames;
	private final TextView codeView;
	private final ArrayList codeNames;
	private final String flag;

	TaxPayDetailSelectListener(TaxPayDetail owner, TextView typeView, ArrayList typeNames, TextView codeView,
			ArrayList codeNames, String flag) {
		this.owner = owner;
		this.typeView = typeView;
		this.typeNames = typeNames;
		this.codeView = codeView;
		this.codeNames = codeNames;
		this.flag = flag;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Undoes the lock that TaxPayDetailTypeClickListener set before opening the chooser.
		if (owner.taxTypeView != null)
			owner.taxTypeView.setClickable(true);

		typeView.setText((CharSequence) typeNames.get(which));
		codeView.setText((CharSequence) codeNames.get(which));
		owner.pendingCount = which;
		// Only flag "N" brings up the remind dialog; a null flag would throw here.
		if (flag.equals("N")) {
			owner.showRemindDialog(flag);
		}
		dialog.dismiss();
	}
}
