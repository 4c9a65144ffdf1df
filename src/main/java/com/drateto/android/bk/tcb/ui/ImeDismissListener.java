/*
 * Editor-action listener that uses an InputMethodManager supplied by the caller: Enter hides the
 * soft keyboard, while unknown and arrow keys are swallowed. Every other key, and any action
 * without a key event, returns false so the default handling runs.
 */
package com.drateto.android.bk.tcb.ui;

import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

final class ImeDismissListener implements TextView.OnEditorActionListener {

    private final InputMethodManager imm;

    ImeDismissListener(InputMethodManager imm) {
        this.imm = imm;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (event != null) {
            // Returning true marks these keys as consumed, so arrow presses do not move focus out
            // of the field.
            if (event.getKeyCode() == KeyEvent.KEYCODE_UNKNOWN ||
                    event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP ||
                    event.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN ||
                    event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT ||
                    event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT) {
                return true;
            }
            if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                return true;
            }
            return false;
        }
        // A null event comes from an IME action without a key press; false leaves that action to
        // the field's default handling.
        return false;
    }
}
