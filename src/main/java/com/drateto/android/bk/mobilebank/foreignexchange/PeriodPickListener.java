/*
 * Click handler for the transfer-term field: it hides the keyboard and opens the selection dialog
 * in mode 2 with options. SynthesisCurrentAcctHandler supplies six fixed terms, from one week to
 * one year.
 */
package com.drateto.android.bk.mobilebank.foreignexchange;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.drateto.android.bk.tcb.ui.KeyboardUtils;

class PeriodPickListener implements View.OnClickListener {
	
	final SynthesisCurrentAcctHandler handler;
	private final EditText[] list;
	private final String[] options;
	private final TextView periodView;
	private final EditText integerView;
	private final EditText decimalView;
	private final TextView currencyView;
	private final TextView dueDateView;
	
	PeriodPickListener(SynthesisCurrentAcctHandler thiz,
			EditText[] list,
			String[] options,
			TextView tv,
			EditText integerView,
			EditText decimalView,
			TextView currencyView,
			TextView dueDateView) {
		handler = thiz;
		this.list = list;
		this.options = options;
		this.periodView = tv;
		this.integerView = integerView;
		this.decimalView = decimalView;
		this.currencyView = currencyView;
		this.dueDateView = dueDateView;
	}
	
	@Override
	public void onClick(View v) {
		KeyboardUtils.hideKeyboard(handler.activity, list);
		// periodView here is the same transferInterestOpt view whose text SubmitTransferListener
		// checks for empty and then hands to periodToCode for the request.
		handler.activity.showSelectionDialog("請選擇轉存期別", 2, options, periodView, integerView, decimalView, currencyView, dueDateView);
	}
}
