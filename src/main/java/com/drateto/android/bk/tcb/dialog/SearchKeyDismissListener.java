/*
 * Consumes a dialog's first Search key press; repeats and all other keys keep default handling.
 */
package com.drateto.android.bk.tcb.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

class SearchKeyDismissListener implements DialogInterface.OnKeyListener {
	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		return (keyCode == KeyEvent.KEYCODE_SEARCH && event.getRepeatCount() == 0);
	}
}
