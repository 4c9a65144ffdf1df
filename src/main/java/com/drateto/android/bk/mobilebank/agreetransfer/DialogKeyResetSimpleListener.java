/*
 * Key handler for a selection dialog that dismisses it on any key and, for the same keys as the
 * two-view variant, makes one view clickable and enabled and the three radio buttons clickable,
 * returning true; every other key returns false.
 */
package com.drateto.android.bk.mobilebank.agreetransfer;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.widget.RadioButton;
import android.widget.TextView;

class DialogKeyResetSimpleListener implements DialogInterface.OnKeyListener {

    final AgreeTransfer owner;
    private final TextView view;
    private final RadioButton radioOne;
    private final RadioButton radioTwo;
    private final RadioButton radioThree;

    DialogKeyResetSimpleListener(AgreeTransfer transfer, TextView textView, RadioButton radioOneButton, RadioButton radioTwoButton, RadioButton radioThreeButton) {
        this.owner = transfer;
        this.view = textView;
        this.radioOne = radioOneButton;
        this.radioTwo = radioTwoButton;
        this.radioThree = radioThreeButton;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        dialog.dismiss();
        // A held Back key reports a repeat count above zero, so it fails the first test and
        // matches only if its code is one of the others.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0 || keyCode == KeyEvent.KEYCODE_MENU || keyCode == KeyEvent.KEYCODE_SEARCH || keyCode == KeyEvent.KEYCODE_UNKNOWN || keyCode == KeyEvent.KEYCODE_UNKNOWN || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN || keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            this.view.setClickable(true);
            this.view.setEnabled(true);
            this.radioOne.setClickable(true);
            this.radioTwo.setClickable(true);
            this.radioThree.setClickable(true);
            // Returning true means the dialog's own key handling is skipped for this key.
            return true;
        }
        return false;
    }
}
