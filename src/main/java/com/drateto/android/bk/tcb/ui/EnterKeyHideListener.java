/*
 * Key listener that consumes unknown and D-pad keys, and on Enter hides the soft keyboard by the
 * stored inputText's window token instead of the view that received the key.
 */
package com.drateto.android.bk.tcb.ui;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

class EnterKeyHideListener implements View.OnKeyListener {
	private final InputMethodManager inputMethodManager;
	private final EditText inputText;
	
	EnterKeyHideListener(InputMethodManager inputMethodManager, EditText inputText) {
		this.inputMethodManager = inputMethodManager;
		this.inputText = inputText;
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		if (event != null) {
			if (event.getKeyCode() == KeyEvent.KEYCODE_UNKNOWN || event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP || event.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN || event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT || event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT){
		        return true;
		    }
			if(event.getKeyCode() == KeyEvent.KEYCODE_ENTER){
				// Using inputText's token lets the listener work even when attached to a view
				// other than inputText.
				inputMethodManager.hideSoftInputFromWindow(inputText.getWindowToken(), 0);
				return true;
			}
		}
		return false;
	}
	
}
