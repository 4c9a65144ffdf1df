/*
 * Cancel-button listener that hides the keyboard for the given input fields, then finishes the
 * activity reached through the PayLoginHandler. The keyboard is hidden before the screen is
 * finished.
 */
package com.drateto.android.bk.mobilebank.LoanManage;

import android.view.View;
import android.widget.EditText;

import com.drateto.android.bk.tcb.ui.KeyboardUtils;

class CancelInputClickListener
	implements
		View.OnClickListener {

	private final EditText[] inputFields;
	final PayLoginHandler loginScreen;

	CancelInputClickListener(PayLoginHandler _screen, EditText[] _inputFields) {
		loginScreen = _screen;
		inputFields = _inputFields;
	}

	// 取消
	@Override
	public void onClick(View v) {
		KeyboardUtils.hideKeyboard(loginScreen.loginScreen, inputFields);
		loginScreen.loginScreen.finish();
	}
}
