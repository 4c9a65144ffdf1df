/*
 * Cancel button action: it runs the keyboard helper over the page's input fields and then finishes
 * the activity, leaving the page.
 */
package com.drateto.android.bk.mobilebank.agreetransfer;

import android.view.View;
import android.widget.EditText;

import com.drateto.android.bk.tcb.ui.KeyboardUtils;

class CancelClickListener implements View.OnClickListener {

	private final EditText[] texts;
	final AccountInfoHandler handler;

	CancelClickListener(final AccountInfoHandler handler, final EditText[] texts) {
		this.texts = texts;
		this.handler = handler;
	}

	@Override
	public void onClick(View v) {
		// Runs before finish(), while the fields are still attached to a live activity.
		KeyboardUtils.bindAllFields(handler.activity, texts);
		handler.activity.finish();
	}
}
