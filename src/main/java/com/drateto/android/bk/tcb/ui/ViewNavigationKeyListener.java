/*
 * Key listener that swallows unknown and D-pad keys and, on Enter, closes the soft keyboard for
 * the view's window using the given InputMethodManager.
 */
package com.drateto.android.bk.tcb.ui;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class ViewNavigationKeyListener implements View.OnKeyListener {
	private final InputMethodManager inputMethodManager;
	
	ViewNavigationKeyListener(InputMethodManager inputMethodManager) {
		this.inputMethodManager = inputMethodManager;
	}
	
	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		// Both press and release match, since the action is not checked; other keys return false.
		if (event != null) {
			if (event.getKeyCode() == KeyEvent.KEYCODE_UNKNOWN || event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP || event.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN || event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT || event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT){
		        return true;
		    }
			if(event.getKeyCode() == KeyEvent.KEYCODE_ENTER){
				inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
				return true;
			}
		}
		return false;
	}

}
