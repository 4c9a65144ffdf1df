/*
 * Cancel button of the health insurance form: it calls bindAllFields on the bar-code fields, where
 * the back button calls hideKeyboard, and then finishes the activity.
 */
package com.drateto.android.bk.mobilebank.otherspayment;

import android.view.View;
import android.widget.EditText;

import com.drateto.android.bk.tcb.ui.KeyboardUtils;

class HealthInsuranceCancelClickListener implements View.OnClickListener {
	final HealthInsuranceHandler handler;
	private final EditText[] texts;

	HealthInsuranceCancelClickListener(HealthInsuranceHandler handler, EditText[] texts) {
		this.handler = handler;
		this.texts = texts;
	}

	public void onClick(View v) {
		KeyboardUtils.bindAllFields(this.handler.insurance, this.texts);
		this.handler.insurance.finish();
	}
}
