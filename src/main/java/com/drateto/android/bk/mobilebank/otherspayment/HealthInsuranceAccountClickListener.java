/*
 * Opens the debit account picker for the health insurance form. It calls
 * KeyboardUtils.hideKeyboard on the bar-code fields, then shows a single-choice dialog over
 * info.acctNo. The selection is written into accountView, which the confirm listener later reads
 * as the account.
 */
package com.drateto.android.bk.mobilebank.otherspayment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.drateto.android.bk.object.F7000104;
import com.drateto.android.bk.tcb.ui.KeyboardUtils;
import com.drateto.android.bk.tcb.ui.SingleChoiceDialog;

class HealthInsuranceAccountClickListener implements View.OnClickListener {
	final HealthInsuranceHandler handler;
	private final TextView accountView;
	private final EditText[] texts;
	private final F7000104 info;

	HealthInsuranceAccountClickListener(HealthInsuranceHandler handler, EditText[] texts,
			F7000104 info, TextView accountView) {
		this.handler = handler;
		this.texts = texts;
		this.info = info;
		this.accountView = accountView;
	}

	public void onClick(View v) {
		KeyboardUtils.hideKeyboard(this.handler.insurance, this.texts);
		SingleChoiceDialog.showSingleChoice(this.handler.insurance, "請選擇扣款帳號",
				this.info.acctNo, this.accountView);
	}
}
