/*
 * Top-bar back button action: it runs the keyboard helper over the input fields and then finishes
 * the page.
 */
package com.drateto.android.bk.mobilebank.agreetransfer;

import android.view.View;
import android.widget.EditText;

import com.drateto.android.bk.tcb.ui.KeyboardUtils;

class NavBackClickListener implements View.OnClickListener {

	final AccountInfoHandler handler;
	private final EditText[] texts;

	NavBackClickListener(final AccountInfoHandler handler, final EditText[] texts) {
		this.handler = handler;
		this.texts = texts;
	}

	@Override
	public void onClick(final View v) {
		KeyboardUtils.bindAllFields(handler.activity, texts);
		handler.activity.finish();
	}
}
