package com.drateto.android.bk.tcb.ui;

import android.view.KeyEvent;
import android.widget.TextView;

/**
 * The default editor action of a field whose action is not "done": the field handles it itself.
 */
class ElectricityFeeWrapper implements TextView.OnEditorActionListener {

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// False marks the action as unhandled, so the default behaviour follows.
		return false;
	}
}
