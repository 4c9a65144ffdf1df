/*
 * Opens the tax-type chooser when taxTypeView is tapped. It hides the keyboard, locks the view
 * against further taps, and passes the target views, row labels, id and name lists and flag to
 * showTaxTypeChooser.
 */
package com.drateto.android.bk.mobilebank.otherspayment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.drateto.android.bk.tcb.ui.KeyboardUtils;

import java.util.ArrayList;

class TaxPayDetailTypeClickListener implements View.OnClickListener {
	final TaxPayDetailHandler owner;

	private final EditText[] texts;
	private final TextView accountView;
	private final TextView typeView;
	private final String[] typeNames;
	private final ArrayList typeList;
	private final ArrayList typeCodeList;
	private final String typeFlag;

	TaxPayDetailTypeClickListener(TaxPayDetailHandler owner, EditText[] texts, TextView accountView,
			TextView typeView, String[] typeNames, ArrayList typeList, ArrayList typeCodeList, String typeFlag) {
		this.owner = owner;
		this.texts = texts;
		this.accountView = accountView;
		this.typeView = typeView;
		this.typeNames = typeNames;
		this.typeList = typeList;
		this.typeCodeList = typeCodeList;
		this.typeFlag = typeFlag;
	}

	@Override
	public void onClick(View v) {
		KeyboardUtils.hideKeyboard(owner.owner, texts);
		// The view stays unclickable until a row is picked or a key closes the dialog;
		// TaxPayDetailSelectListener and TaxPayDetailKeyListener turn it back on.
		if (owner.owner.taxTypeView != null)
			owner.owner.taxTypeView.setClickable(false);

		owner.owner.showTaxTypeChooser(accountView, typeView, typeNames, typeList, typeCodeList, typeFlag);
	}
}
