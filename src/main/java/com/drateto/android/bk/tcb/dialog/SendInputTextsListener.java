/*
 * Dialog button that hides the soft keyboard for both fields and sends their texts, first then
 * second, as a String array obj of a message with messageWhat.
 */
package com.drateto.android.bk.tcb.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

class SendInputTextsListener implements DialogInterface.OnClickListener {
	private final Activity activity;
	private final EditText firstText;
	private final EditText secondText;
	private final Handler handler;
	private final int messageWhat;
	
	SendInputTextsListener(Activity activity, EditText firstText, EditText secondText, Handler handler, int messageWhat) {
		this.activity = activity;
		this.firstText = firstText;
		this.secondText = secondText;
		this.handler = handler;
		this.messageWhat = messageWhat;
	}

	@Override
	public void onClick(DialogInterface dialog, int id) {
		// No dismiss call is made here, unlike SendButtonEnableListener; closing is left to the
		// dialog.
		InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
		inputMethodManager.hideSoftInputFromWindow(firstText.getWindowToken(), 0);
		inputMethodManager.hideSoftInputFromWindow(secondText.getWindowToken(), 0);
		String[] inputs = new String[] {firstText.getText().toString(), secondText.getText().toString()};
		handler.sendMessage(handler.obtainMessage(messageWhat, inputs));
	}

}
