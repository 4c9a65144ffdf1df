/*
 * Key handler for the account picker that closes the dialog on every key event it receives; for
 * the listed keys it also makes the TextView clickable again and consumes the event.
 */
package com.drateto.android.bk.tcb.ui;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.widget.TextView;

class DialogKeyListener implements DialogInterface.OnKeyListener {

    private final TextView textView;

    DialogKeyListener(TextView textView) {
        this.textView = textView;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        boolean consume = true;
        // Dismissal happens before the key test, so keys that return false still close the picker.
        dialog.dismiss();
        // Back counts only when its repeat count is 0. Keys not listed return false, so the dialog
        // goes on to handle them itself.
        if ((keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0)
                || keyCode == KeyEvent.KEYCODE_MENU
                || keyCode == KeyEvent.KEYCODE_SEARCH
                || keyCode == KeyEvent.KEYCODE_UNKNOWN
                || keyCode == KeyEvent.KEYCODE_UNKNOWN
                || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN
                || keyCode == KeyEvent.KEYCODE_VOLUME_UP)
        {
            textView.setClickable(true);
            consume = true;
        } else {
            consume = false;
        }
        return consume;
    }
}
