/*
 * Handles key presses on a dialog that blocked a text view, a second view and three radio buttons.
 * Every key closes the dialog. Back (first press only), menu, search, unknown and the volume keys
 * also make those controls usable again and report the key as consumed. Unlike KeyDismissListener
 * it also restores secondView, though only its clickable flag.
 */
package com.drateto.android.bk.mobilebank.agreetransfer;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.widget.RadioButton;
import android.widget.TextView;

class FullKeyDismissListener implements DialogInterface.OnKeyListener {
	final ForwardAgreeTransfer owner;

	private final TextView view;
	private final TextView secondView;
	private final RadioButton radioFirst;
	private final RadioButton radioSecond;
	private final RadioButton radioThird;
	
	FullKeyDismissListener(final ForwardAgreeTransfer owner,
			final TextView view, final TextView secondView,
			final RadioButton radioFirst, final RadioButton radioSecond,
			final RadioButton radioThird) {
		this.owner = owner;
		this.view = view;
		this.secondView = secondView;
		this.radioFirst = radioFirst;
		this.radioSecond = radioSecond;
		this.radioThird = radioThird;
	}
	
	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		boolean flag = true;
		// Dismissal comes before the switch, so even keys that return false close the dialog.
		dialog.dismiss();
		switch (keyCode) {
			case KeyEvent.KEYCODE_BACK: {
				if (event.getRepeatCount() == 0) {
					view.setClickable(true);
					view.setEnabled(true);
					secondView.setClickable(true);
					radioFirst.setClickable(true);
					radioSecond.setClickable(true);
					radioThird.setClickable(true);
				} else {
					// A held back key, like any unlisted key, returns false so Android's default
					// key handling still sees it.
					flag = false;
				}
				break;
			}
			case KeyEvent.KEYCODE_MENU:
			case KeyEvent.KEYCODE_SEARCH:
			case KeyEvent.KEYCODE_UNKNOWN:
			case KeyEvent.KEYCODE_VOLUME_DOWN:
			case KeyEvent.KEYCODE_VOLUME_UP: {
				view.setClickable(true);
				view.setEnabled(true);
				secondView.setClickable(true);
				radioFirst.setClickable(true);
				radioSecond.setClickable(true);
				radioThird.setClickable(true);
				break;
			}
			default: flag = false;
		}
		return flag;
	}
}
