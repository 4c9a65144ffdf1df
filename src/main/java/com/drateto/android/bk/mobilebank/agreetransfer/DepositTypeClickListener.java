/*
 * Click action on the deposit-type field. It runs the keyboard helper and then opens the same
 * combined type-and-period dialog, fed with both views, unless one is already open.
 */
package com.drateto.android.bk.mobilebank.agreetransfer;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.drateto.android.bk.tcb.ui.KeyboardUtils;

class DepositTypeClickListener implements View.OnClickListener {
	final AccountInfoHandler handler;
	private final EditText[] texts;
	private final TextView typeView;
	private final TextView periodView;

	DepositTypeClickListener(final AccountInfoHandler handler, final EditText[] texts, final TextView typeView,
			final TextView periodView) {
		this.handler = handler;
		this.texts = texts;
		this.typeView = typeView;
		this.periodView = periodView;
	}

	@Override
	public void onClick(View v) {
		KeyboardUtils.bindAllFields(handler.activity, texts);

		// Both views are passed, so this one dialog can fill in the type and the period together.
		if (!handler.activity.dialogShowing) {
			handler.activity.showConfirmDialog(typeView, periodView);
		}

	}

}
