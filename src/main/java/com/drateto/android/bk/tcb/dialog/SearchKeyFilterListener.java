/*
 * Dialog key filter that returns true only for an unrepeated Search key press, consuming it.
 */
package com.drateto.android.bk.tcb.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

class SearchKeyFilterListener implements DialogInterface.OnKeyListener {
	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		return (keyCode == KeyEvent.KEYCODE_SEARCH && event.getRepeatCount() == 0);
	}
}
