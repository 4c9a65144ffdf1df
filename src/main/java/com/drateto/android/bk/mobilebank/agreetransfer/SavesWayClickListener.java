/*
 * Click action on the renewal-way field. It runs the keyboard helper and opens a single-choice
 * dialog with three options (close at maturity, renew principal, renew principal and interest),
 * writing the pick into the given view.
 */
package com.drateto.android.bk.mobilebank.agreetransfer;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.drateto.android.bk.tcb.ui.KeyboardUtils;

class SavesWayClickListener implements View.OnClickListener {
	final AccountInfoHandler handler;
	private final EditText[] texts;
	private final TextView view;

	SavesWayClickListener(final AccountInfoHandler handler, final EditText[] texts, final TextView view) {
		this.handler = handler;
		this.texts = texts;
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		KeyboardUtils.bindAllFields(handler.activity, texts);
		final String[] savesWay = { "到期解約", "本金續存", "本息續存" };

		// The answer goes to the page's errorHandler with what code 20110803.
		handler.activity.showSingleChoiceDialog("請選擇續存方式", handler.activity.errorHandler,
				20110803, savesWay, view);
	}

}
