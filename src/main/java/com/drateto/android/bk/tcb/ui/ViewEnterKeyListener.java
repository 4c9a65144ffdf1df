/*
 * Key listener that, for Enter, unknown and soft-left keys, hides the soft keyboard of the view's
 * window and consumes the key; other keys and a null event return false.
 */
package com.drateto.android.bk.tcb.ui;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class ViewEnterKeyListener implements View.OnKeyListener {
	private final Activity activity;

	ViewEnterKeyListener(Activity activity) {
		this.activity = activity;
	}
	
	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		// The action is not checked, so press and release both hide the keyboard.
		if(event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER || 
				event.getKeyCode() == KeyEvent.KEYCODE_UNKNOWN || 
				event.getKeyCode() == KeyEvent.KEYCODE_SOFT_LEFT || 
				event.getKeyCode() == KeyEvent.KEYCODE_UNKNOWN)){
			InputMethodManager inputMethodManager = (InputMethodManager)activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
			inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(),0);
			return true;
		}
		return false;
	}
	
}
