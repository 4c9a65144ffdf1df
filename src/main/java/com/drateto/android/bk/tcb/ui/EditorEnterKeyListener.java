/*
 * Editor action listener that hides the soft keyboard and consumes the action when it comes from
 * the Enter, unknown or soft-left key.
 */
package com.drateto.android.bk.tcb.ui;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

class EditorEnterKeyListener implements TextView.OnEditorActionListener {
	private final Activity activity;
	
	EditorEnterKeyListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// Actions that arrive without a key event, such as an IME action button, return false and
		// keep their default handling.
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
