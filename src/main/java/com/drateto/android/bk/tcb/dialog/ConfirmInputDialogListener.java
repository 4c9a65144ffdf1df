/*
 * Confirm button of an input dialog: it dismisses the dialog, builds a two-string array and sends
 * it to handler as the obj of a message whose what is messageWhat.
 */
package com.drateto.android.bk.tcb.dialog;

import android.content.DialogInterface;
import android.os.Handler;
import android.widget.EditText;

import java.util.ArrayList;

/**
 * Posts a pair of strings: the fixed value or the item at DialogHelper.selectedIndex, then the input
 * text.
 */
class ConfirmInputDialogListener implements DialogInterface.OnClickListener {
	private final boolean useFixedValue;
	private final String fixedValue;
	private final ArrayList items;
	private final EditText inputText;
	private final Handler handler;
	private final int messageWhat;
	
	ConfirmInputDialogListener(boolean useFixedValue, String fixedValue, ArrayList items, EditText inputText, Handler handler, int messageWhat) {
		this.useFixedValue = useFixedValue;
		this.fixedValue = fixedValue;
		this.items = items;
		this.inputText = inputText;
		this.handler = handler;
		this.messageWhat = messageWhat;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int id) {
		dialog.dismiss();
		// When useFixedValue is false, items must hold a String at DialogHelper.selectedIndex, or
		// the get or the cast throws; when it is true, items is not read.
		String[] inputs = new String[] { (useFixedValue ? fixedValue : (String) items.get(DialogHelper.selectedIndex)), inputText.getText().toString() };
		handler.sendMessage(handler.obtainMessage(messageWhat, inputs));
	}

}
