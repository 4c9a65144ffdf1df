/*
 * Editor action listener that consumes unknown and D-pad keys and, on Enter, closes the soft
 * keyboard of the edited view's window.
 */
package com.drateto.android.bk.tcb.ui;

import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

class EditorNavigationKeyListener implements TextView.OnEditorActionListener {
	private final InputMethodManager inputMethodManager;
	
	EditorNavigationKeyListener(InputMethodManager inputMethodManager) {
		this.inputMethodManager = inputMethodManager;
	}
	
	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// A null event, as with actions not caused by a key, and any other key return false.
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
