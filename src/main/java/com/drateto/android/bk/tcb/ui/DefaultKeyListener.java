package com.drateto.android.bk.tcb.ui;

import android.view.KeyEvent;
import android.view.View;

/**
 * The default key handling of a field whose action is not "done": every key goes on to the field.
 */
class DefaultKeyListener implements View.OnKeyListener {

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		// False leaves the key unconsumed, so the field's own handling still runs.
		return false;
	}
}
