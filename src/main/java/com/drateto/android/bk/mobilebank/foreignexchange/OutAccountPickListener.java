/*
 * Click handler for the transfer-out account field: it hides the keyboard, then opens the
 * activity's selection dialog in mode 0. The choices are info.trnsfrOutAccnt, the target is
 * accountView, and the four further views are passed through unchanged.
 */
package com.drateto.android.bk.mobilebank.foreignexchange;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.drateto.android.bk.object.F5000101;
import com.drateto.android.bk.tcb.ui.KeyboardUtils;

class OutAccountPickListener implements View.OnClickListener {
	
	final SynthesisCurrentAcctHandler handler;
	private final EditText[] list;
	private final F5000101 info;
	private final TextView accountView;
	private final EditText integerField;
	private final EditText decimalField;
	private final TextView currencyView;
	private final TextView dueDateView;
	
	OutAccountPickListener(SynthesisCurrentAcctHandler thiz,
			EditText[] list,
			F5000101 info,
			TextView tv,
			EditText integerField,
			EditText decimalField,
			TextView currencyView,
			TextView dueDateView) {
		handler = thiz;
		this.list = list;
		this.info = info;
		accountView = tv;
		this.integerField = integerField;
		this.decimalField = decimalField;
		this.currencyView = currencyView;
		this.dueDateView = dueDateView;
	}
	
	@Override
	public void onClick(View v) {
		KeyboardUtils.hideKeyboard(handler.activity, list);
		// info is the F5000101 reply captured when the form was wired. When that reply has no
		// accounts, the handler returns before attaching this listener, so the list here has at
		// least one entry.
		handler.activity.showSelectionDialog("請選擇綜存帳號", 0, info.trnsfrOutAccnt, accountView, integerField, decimalField, currencyView, dueDateView);
	}
}
