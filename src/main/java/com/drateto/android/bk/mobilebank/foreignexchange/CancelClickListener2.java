/*
 * Cancel handler that hides the keyboard for the amount fields, turns the activity's confirmButton
 * back on, and then finishes the activity.
 */
package com.drateto.android.bk.mobilebank.foreignexchange;

import android.view.View;
import android.widget.EditText;

import com.drateto.android.bk.tcb.ui.KeyboardUtils;

class CancelClickListener2 implements View.OnClickListener {
	
	final SynthesisCurrentAcctHandler handler;
	private final EditText[] list;
	
	CancelClickListener2(SynthesisCurrentAcctHandler thiz,
			EditText[] list) {
		handler = thiz;
		this.list = list;
	}
	
	@Override
	public void onClick(View v) {
		KeyboardUtils.hideKeyboard(handler.activity, list);

		// Both clickable and enabled are restored because SubmitTransferListener turns both off
		// when a submit starts.
		handler.activity.confirmButton.setClickable(true);
		handler.activity.confirmButton.setEnabled(true);
		
		handler.activity.finish();
	}
}
