/*
 * Back-button handler that hides the soft keyboard for every field in list, then finishes the
 * activity it reaches through the shared SynthesisCurrentAcctHandler.
 */
package com.drateto.android.bk.mobilebank.foreignexchange;

import android.view.View;
import android.widget.EditText;

import com.drateto.android.bk.tcb.ui.KeyboardUtils;

class BackClickListener2 implements View.OnClickListener {
	
	final SynthesisCurrentAcctHandler handler;
	private final EditText[] list;
	
	BackClickListener2(SynthesisCurrentAcctHandler thiz,
			EditText[] list) {
		handler = thiz;
		this.list = list;
	}
	
	@Override
	public void onClick(View v) {
		KeyboardUtils.hideKeyboard(handler.activity, list);
		handler.activity.finish();
		
	}
}
