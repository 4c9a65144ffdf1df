/*
 * Click action on the account field. It runs the keyboard helper and opens a single-choice dialog
 * listing the response's acctNo entries, writing the pick into the given view.
 */
package com.drateto.android.bk.mobilebank.agreetransfer;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.drateto.android.bk.object.F6000101;
import com.drateto.android.bk.tcb.ui.KeyboardUtils;

class SelectAccountClickListener implements View.OnClickListener {
	final AccountInfoHandler handler;
	private final EditText[] texts;
	private final F6000101 data;
	private final TextView view;

	SelectAccountClickListener(final AccountInfoHandler handler, final EditText[] texts, final F6000101 data,
			final TextView view) {
		this.handler = handler;
		this.texts = texts;
		this.data = data;
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		KeyboardUtils.bindAllFields(handler.activity, texts);
		// The list is taken straight from data.acctNo, which AccountInfoHandler has already found
		// to be non-empty. The answer goes to confirmHandler with what code 20110801.
		handler.activity.showSingleChoiceDialog("請選擇綜存帳號", handler.activity.confirmHandler,
				20110801, data.acctNo, view);

	}
}
