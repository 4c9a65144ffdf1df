/*
 * Back button on the navigation bar of the health insurance form: it hides the keyboard for the
 * three bar-code fields and then finishes the activity with a plain finish call.
 */
package com.drateto.android.bk.mobilebank.otherspayment;

import android.view.View;
import android.widget.EditText;

import com.drateto.android.bk.tcb.ui.KeyboardUtils;

class HealthInsuranceBackClickListener implements View.OnClickListener {
	final HealthInsuranceHandler handler;
	private final EditText[] texts;

	HealthInsuranceBackClickListener(HealthInsuranceHandler handler, EditText[] texts) {
		this.handler = handler;
		this.texts = texts;
	}

	public void onClick(View v) {
		KeyboardUtils.hideKeyboard(this.handler.insurance, this.texts);
		this.handler.insurance.finish();
	}
}
