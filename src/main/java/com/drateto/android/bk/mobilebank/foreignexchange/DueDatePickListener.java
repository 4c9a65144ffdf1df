/*
 * Click handler for the maturity-arrangement field: it hides the keyboard for the amount fields
 * and opens the activity's selection dialog in mode 3, with options as the choices and dueDateView
 * as the target.
 */
package com.drateto.android.bk.mobilebank.foreignexchange;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.drateto.android.bk.tcb.ui.KeyboardUtils;

class DueDatePickListener implements View.OnClickListener {
	
	final SynthesisCurrentAcctHandler handler;
	private final EditText[] list;
	private final String[] options;
	private final TextView dueDateView;
	private final EditText integerView;
	private final EditText decimalView;
	private final TextView currencyView;
	private final TextView periodView;
	
	/**
	 * SynthesisCurrentAcctHandler passes fdSign as tv. The last four arguments are, in order, the
	 * decimal amount field, the integer amount field, the decimal-point label and the currency
	 * view, and they are forwarded in that order.
	 */
	DueDatePickListener(SynthesisCurrentAcctHandler thiz,
			EditText[] list,
			String[] options,
			TextView tv,
			EditText integerView,
			EditText decimalView,
			TextView currencyView,
			TextView periodView) {
		handler = thiz;
		this.list = list;
		this.options = options;
		this.dueDateView = tv;
		this.integerView = integerView;
		this.decimalView = decimalView;
		this.currencyView = currencyView;
		this.periodView = periodView;
	}
	
	@Override
	public void onClick(View v) {
		KeyboardUtils.hideKeyboard(handler.activity, list);
		handler.activity.showSelectionDialog("請選擇到期約定事項", 3, options, dueDateView, integerView, decimalView, currencyView, periodView);
	}
}
