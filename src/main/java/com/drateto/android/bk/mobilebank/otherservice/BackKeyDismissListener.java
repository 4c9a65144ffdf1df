/*
 * Dismisses the dialog on every key event it receives; only for the first press of Back does it
 * make the text view clickable and enabled and the radio button clickable again, and return true
 * to consume that event.
 */
package com.drateto.android.bk.mobilebank.otherservice;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.widget.RadioButton;
import android.widget.TextView;

class BackKeyDismissListener implements DialogInterface.OnKeyListener {
    final AddUsuallyUseAcct owner;
    private final TextView view;
    private final RadioButton radio;

    BackKeyDismissListener(AddUsuallyUseAcct owner, TextView view, RadioButton radio) {
        this.owner = owner;
        this.view = view;
        this.radio = radio;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        dialog.dismiss();
        // A repeat count of 0 limits this to the initial press, so holding Back does not run the
        // restore repeatedly; other keys return false and the event passes on.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            view.setClickable(true);
            view.setEnabled(true);
            radio.setClickable(true);
            return true;
        }
        return false;
    }
}
