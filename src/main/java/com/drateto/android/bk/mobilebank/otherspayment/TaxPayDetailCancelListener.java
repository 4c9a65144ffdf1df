/*
 * Closes the tax payment detail screen from the nav bar's left button: hides the keyboard for the
 * form fields, then finishes the TaxPayDetail activity reached through the handler.
 */
package com.drateto.android.bk.mobilebank.otherspayment;

import android.view.View;
import android.widget.EditText;

import com.drateto.android.bk.tcb.ui.KeyboardUtils;

class TaxPayDetailCancelListener implements View.OnClickListener {
	final TaxPayDetailHandler owner;

	private final EditText[] texts;

	TaxPayDetailCancelListener(TaxPayDetailHandler owner, EditText[] texts) {
		this.owner = owner;
		this.texts = texts;
	}

	@Override
	public void onClick(View v) {
		KeyboardUtils.hideKeyboard(owner.owner, texts);
		owner.owner.finish();
	}
}
