/*
 * Key listener for an input view: Enter hides the soft keyboard and is consumed, while the
 * unknown, soft-left and four D-pad keys are consumed without action, so the view's default
 * handling of them does not run. Other keys and a null event return false.
 */
package com.drateto.android.bk.tcb.ui;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class ActivityEnterKeyListener implements View.OnKeyListener {
	
	private final Activity activity;
	
	ActivityEnterKeyListener(Activity activity) {
		this.activity = activity;
	}
	
	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		// The key action is not checked, so both the press and the release of Enter take this
		// branch.
		if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
			InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
			inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
			return true;
		}
		if (event != null && (event.getKeyCode() == KeyEvent.KEYCODE_UNKNOWN || 
				event.getKeyCode() == KeyEvent.KEYCODE_SOFT_LEFT || 
				event.getKeyCode() == KeyEvent.KEYCODE_UNKNOWN || 
				event.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN || 
				event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP || 
				event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT || 
				event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT)){
		    	return true;
		}
		return false;
	}
}
