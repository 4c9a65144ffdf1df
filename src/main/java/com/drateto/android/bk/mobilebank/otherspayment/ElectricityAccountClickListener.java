/*
 * Opens the debit account picker for the electricity fee form. On a click it first runs
 * KeyboardUtils.bindAllFields on the activity and the form's input fields. It then shows a
 * single-choice dialog listing the account numbers from the F7000104 query result and writes the
 * chosen one into accountView.
 */
package com.drateto.android.bk.mobilebank.otherspayment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.drateto.android.bk.object.F7000104;
import com.drateto.android.bk.tcb.ui.KeyboardUtils;
import com.drateto.android.bk.tcb.ui.SingleChoiceDialog;

class ElectricityAccountClickListener implements View.OnClickListener {
	final ElectricityFeeHandler wrapper;
	private final TextView accountView;
	private final EditText[] texts;
	/**
	 * Query result whose acctNo array supplies the dialog's choices.
	 */
	private final F7000104 info;

	ElectricityAccountClickListener(ElectricityFeeHandler wrapper, EditText[] texts,
			F7000104 info, TextView accountView) {
		this.wrapper = wrapper;
		this.texts = texts;
		this.info = info;
		this.accountView = accountView;
	}

	public void onClick(View v) {
		KeyboardUtils.bindAllFields(this.wrapper.fee, this.texts);
		SingleChoiceDialog.showSingleChoice(this.wrapper.fee, "請選擇扣款帳號", this.info.acctNo,
				this.accountView);
	}
}
