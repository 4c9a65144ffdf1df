/*
 * Closes the tax payment detail screen from its cancelButton: runs KeyboardUtils.bindAllFields
 * over the form fields, then finishes the TaxPayDetail activity reached through the handler.
 */
package com.drateto.android.bk.mobilebank.otherspayment;

import android.view.View;
import android.widget.EditText;

import com.drateto.android.bk.tcb.ui.KeyboardUtils;

class TaxPayDetailBackListener implements View.OnClickListener {
	final TaxPayDetailHandler owner;

	private final EditText[] texts;

	TaxPayDetailBackListener(TaxPayDetailHandler owner, EditText[] texts) {
		this.owner = owner;
		this.texts = texts;
	}

	@Override
	public void onClick(View v) {
		KeyboardUtils.bindAllFields(owner.owner, texts);
		owner.owner.finish();
	}
}
