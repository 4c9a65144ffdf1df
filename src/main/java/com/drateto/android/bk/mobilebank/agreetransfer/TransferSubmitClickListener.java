/*
 * On click, passes the owner and its input fields to KeyboardUtils.bindAllFields. It then calls
 * BankUtils.showAccountPicker with the stored title, display view and values.
 */
package com.drateto.android.bk.mobilebank.agreetransfer;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.drateto.android.bk.tcb.ui.BankUtils;
import com.drateto.android.bk.tcb.ui.KeyboardUtils;

class TransferSubmitClickListener implements View.OnClickListener {
	final AgreeTransfer owner;

	private final EditText[] inputs;
	private final String title;
	private final TextView display;
	private final String[] values;

	TransferSubmitClickListener(final AgreeTransfer owner,
			final EditText[] inputs, final String title,
			final TextView display, final String[] values) {
		this.owner = owner;
		this.inputs = inputs;
		this.title = title;
		this.display = display;
		this.values = values;
	}

	@Override
	public void onClick(View view) {
		KeyboardUtils.bindAllFields(owner, inputs);
		BankUtils
				.showAccountPicker(title, display, values, owner);
	}
}
