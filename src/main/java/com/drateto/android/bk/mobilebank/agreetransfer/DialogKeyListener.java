/*
 * Key filter for the business-hours notice. It consumes the first Search key press and lets every
 * other key, and repeated Search presses, fall through.
 */
package com.drateto.android.bk.mobilebank.agreetransfer;

import android.content.DialogInterface;
import android.view.KeyEvent;

class DialogKeyListener implements DialogInterface.OnKeyListener {
	final AccountInfoHandler handler;

	DialogKeyListener(final AccountInfoHandler handler) {
		this.handler = handler;
	}

	@Override
	public boolean onKey(final DialogInterface dialog, final int keyCode, final KeyEvent event) {
		// Returning true marks the event as handled, so the dialog does no default work for it.
		if (keyCode == KeyEvent.KEYCODE_SEARCH && event.getRepeatCount() == 0) {
			return true;
		} else {
			return false;
		}

	}

}
