/*
 * Dialog button that dismisses the dialog, hides the soft keyboard for both text fields, sends
 * handler an empty message with messageWhat and then makes button clickable again.
 */
package com.drateto.android.bk.tcb.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

class SendButtonEnableListener implements DialogInterface.OnClickListener {
	private final Activity activity;
	private final EditText firstText;
	private final EditText secondText;
	private final Handler handler;
	private final int messageWhat;
	private final Button button;
	
	SendButtonEnableListener(Activity activity, EditText firstText, EditText secondText, Handler handler, int messageWhat, Button button) {
		this.activity = activity;
		this.firstText = firstText;
		this.secondText = secondText;
		this.handler = handler;
		this.messageWhat = messageWhat;
		this.button = button;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int id) {
		dialog.dismiss();
		InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
		inputMethodManager.hideSoftInputFromWindow(firstText.getWindowToken(), 0);
		inputMethodManager.hideSoftInputFromWindow(secondText.getWindowToken(), 0);
		// The message carries no obj, so the receiver learns only messageWhat.
		handler.sendMessage(handler.obtainMessage(messageWhat));
		// button may be null, in which case only the message is sent.
		if (button != null) {
			button.setClickable(true);
		}
	}
}
