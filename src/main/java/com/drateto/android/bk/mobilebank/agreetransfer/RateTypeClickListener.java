/*
 * Click action on the rate-type field. It runs the keyboard helper and opens a single-choice
 * dialog with the two rate types, fixed and floating, writing the pick into the given view.
 */
package com.drateto.android.bk.mobilebank.agreetransfer;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.drateto.android.bk.tcb.ui.KeyboardUtils;

class RateTypeClickListener implements View.OnClickListener {
	final AccountInfoHandler handler;
	private final EditText[] texts;
	private final TextView view;

	RateTypeClickListener(final AccountInfoHandler handler, final EditText[] texts, final TextView view) {
		this.handler = handler;
		this.texts = texts;
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		KeyboardUtils.bindAllFields(handler.activity, texts);
		final String[] rateTypes = { "固定利率", "機動利率" };
		// The answer goes to the page's cancelHandler with what code 20110802.
		handler.activity.showSingleChoiceDialog("請選擇轉存利率別", handler.activity.cancelHandler,
				20110802, rateTypes, view);
	}
}
