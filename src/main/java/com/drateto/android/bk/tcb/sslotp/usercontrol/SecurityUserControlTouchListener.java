/*
 * Hides the soft keyboard whenever the spinner is touched, using the control's context as an
 * Activity and the window token of its focused view.
 */
package com.drateto.android.bk.tcb.sslotp.usercontrol;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class SecurityUserControlTouchListener implements View.OnTouchListener {
	
	final SecurityUserControl control;
	SecurityUserControlTouchListener(SecurityUserControl control) {
		this.control = control;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// If the context is not an Activity or no view has focus, the cast or the
		// getCurrentFocus() result fails and the exception is swallowed.
		try {
			InputMethodManager imm = (InputMethodManager) ((Activity)control.context).getSystemService(Context.INPUT_METHOD_SERVICE);   
			imm.hideSoftInputFromWindow(((Activity)control.context).getCurrentFocus().getWindowToken(), 0);   
		} catch (Exception ex) {
			
		}
		// Returning false leaves the touch unconsumed, so the spinner still handles it and opens
		// its drop-down.
		return false;
	}

}
