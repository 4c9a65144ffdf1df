/*
 * Cancel button of the electricity fee form: it runs KeyboardUtils.bindAllFields over the form's
 * fields and then finishes the activity reached through wrapper.fee.
 */
package com.drateto.android.bk.mobilebank.otherspayment;

import android.view.View;
import android.widget.EditText;

import com.drateto.android.bk.tcb.ui.KeyboardUtils;

class ElectricityCancelClickListener implements View.OnClickListener {
	final ElectricityFeeHandler wrapper;
	private final EditText[] texts;

	ElectricityCancelClickListener(ElectricityFeeHandler wrapper, EditText[] texts) {
		this.wrapper = wrapper;
		this.texts = texts;
	}

	public void onClick(View v) {
		KeyboardUtils.bindAllFields(this.wrapper.fee, this.texts);
		this.wrapper.fee.finish();
	}
}
