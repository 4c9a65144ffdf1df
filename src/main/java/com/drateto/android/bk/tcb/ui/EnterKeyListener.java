/*
 * Editor-action listener that hides the soft keyboard when Enter is pressed in a text field. It
 * fetches the InputMethodManager from the activity each time Enter arrives. A few navigation keys
 * are reported as consumed without doing anything, and every other key, along with any action that
 * has no key event, is passed on.
 */
package com.drateto.android.bk.tcb.ui;

import android.app.Activity;
import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

final class EnterKeyListener implements TextView.OnEditorActionListener {

    private final Activity activity;

    EnterKeyListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // IME actions can arrive without a KeyEvent; with a null event, both checks are skipped
        // and false lets the default action handling run.
        if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
            InputMethodManager imm = (InputMethodManager)
                    activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // Uses the token of the field that fired the event; flags 0 request a plain hide.
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            return true;
        }
        // Unknown, soft-left and arrow keys return true, so the field consumes them without moving
        // focus or hiding the keyboard.
        if (event != null && (
                event.getKeyCode() == KeyEvent.KEYCODE_UNKNOWN ||
                        event.getKeyCode() == KeyEvent.KEYCODE_SOFT_LEFT ||
                        event.getKeyCode() == KeyEvent.KEYCODE_UNKNOWN ||
                        event.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN ||
                        event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP ||
                        event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT ||
                        event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT
        )) {
            return true;
        }
        return false;
    }
}
