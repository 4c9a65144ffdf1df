/*
 * Click handler for the interest-type field: it hides the keyboard and opens the activity's
 * selection dialog in mode 3, using the four views stored here.
 */
package com.drateto.android.bk.mobilebank.foreignexchange;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.drateto.android.bk.tcb.ui.KeyboardUtils;

class InterestTypePickListener implements View.OnClickListener {
	
	final SynthesisCurrentAcctHandler handler;
	private final EditText[] list;
	private final EditText integerView;
	private final EditText decimalView;
	private final TextView interestTypeView;
	private final TextView hintView;
	
	InterestTypePickListener(SynthesisCurrentAcctHandler thiz,
			EditText[] list,
			EditText integerView,
			EditText decimalView,
			TextView interestTypeView,
			TextView hintView) {
		handler = thiz;
		this.list = list;
		this.integerView = integerView;
		this.decimalView = decimalView;
		this.interestTypeView = interestTypeView;
		this.hintView = hintView;
	}
	
	@Override
	public void onClick(View v) {
		KeyboardUtils.hideKeyboard(handler.activity, list);
		// periodOptions and periodView are read from the activity on every click and are not
		// stored here, so both must be set before the user taps. The handler assigns periodView
		// while it wires the form.
		handler.activity.showSelectionDialog("請選擇計息方式", 3, handler.activity.periodOptions, handler.activity.periodView,
				integerView, decimalView, interestTypeView, hintView);
	}
}
