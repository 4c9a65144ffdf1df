/*
 * Same key handling as FullKeyDismissListener, for a dialog that blocked one text view and three
 * radio buttons. The dialog closes on any key. Back (first press only), menu, search, unknown and
 * the volume keys also re-enable the view, make the radios clickable and return true.
 */
package com.drateto.android.bk.mobilebank.agreetransfer;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.widget.RadioButton;
import android.widget.TextView;

class KeyDismissListener implements
		DialogInterface.OnKeyListener {
	final ForwardAgreeTransfer owner;

	private final TextView view;
	private final RadioButton radioFirst;
	private final RadioButton radioSecond;
	private final RadioButton radioThird;

	KeyDismissListener(final ForwardAgreeTransfer owner,
			final TextView view,
			final RadioButton radioFirst, final RadioButton radioSecond,
			final RadioButton radioThird) {
		this.owner = owner;
		this.view = view;
		this.radioFirst = radioFirst;
		this.radioSecond = radioSecond;
		this.radioThird = radioThird;
	}

	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		boolean flag = true;
		// Closing happens before the key is sorted, so keys that return false also close the
		// dialog.
		dialog.dismiss();
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK: {
			if (event.getRepeatCount() == 0) {
				view.setClickable(true);
				view.setEnabled(true);
				radioFirst.setClickable(true);
				radioSecond.setClickable(true);
				radioThird.setClickable(true);
			} else {
				// Returning false for a held back key or any other key leaves the event to the
				// dialog's default handling.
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
			radioFirst.setClickable(true);
			radioSecond.setClickable(true);
			radioThird.setClickable(true);
			break;
		}
		default:
			flag = false;
		}
		return flag;
	}
}
