/*
 * Click handler that hides the keyboard for the amount fields and starts ShowForeignDepositRate as
 * a new activity on top of the form, without finishing the form's own activity.
 */
package com.drateto.android.bk.mobilebank.foreignexchange;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.drateto.android.bk.tcb.ui.KeyboardUtils;

class ShowDepositRateListener implements View.OnClickListener {
	
	final SynthesisCurrentAcctHandler handler;
	private final EditText[] list;
	
	ShowDepositRateListener(SynthesisCurrentAcctHandler thiz,
			EditText[] list) {
		handler = thiz;
		this.list = list;
	}
	
	@Override
	public void onClick(View v) {
		KeyboardUtils.hideKeyboard(handler.activity, list);
		handler.activity.startActivity(new Intent(handler.activity, ShowForeignDepositRate.class));
	}
}
