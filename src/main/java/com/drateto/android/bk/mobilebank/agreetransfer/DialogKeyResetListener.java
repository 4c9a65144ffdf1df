/*
 * Key handler for a selection dialog. Every key dismisses the dialog first. For Back on its first
 * press, Menu, Search, the unknown code and both volume keys, it makes the two views and the three
 * radio buttons clickable again and consumes the event; any other key returns false.
 */
package com.drateto.android.bk.mobilebank.agreetransfer;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.widget.RadioButton;
import android.widget.TextView;

class DialogKeyResetListener implements DialogInterface.OnKeyListener {

    final AgreeTransfer owner;
    private final TextView primaryView;
    private final TextView secondaryView;
    private final RadioButton radioOne;
    private final RadioButton radioTwo;
    private final RadioButton radioThree;

    DialogKeyResetListener(AgreeTransfer transfer, TextView firstView, TextView secondView, RadioButton radioOneButton, RadioButton radioTwoButton, RadioButton radioThreeButton) {
        this.owner = transfer;
        this.primaryView = firstView;
        this.secondaryView = secondView;
        this.radioOne = radioOneButton;
        this.radioTwo = radioTwoButton;
        this.radioThree = radioThreeButton;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Dismissal comes before the key test, so keys that return false still close the dialog.
        dialog.dismiss();
        // Back counts only on its first press, with no repeats; the duplicated check for KEYCODE_UNKNOWN does
        // not change the result.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0 || keyCode == KeyEvent.KEYCODE_MENU || keyCode == KeyEvent.KEYCODE_SEARCH || keyCode == KeyEvent.KEYCODE_UNKNOWN || keyCode == KeyEvent.KEYCODE_UNKNOWN || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN || keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            // Restores clickability on both views but the enabled state only on the secondary one.
            this.primaryView.setClickable(true);
            this.secondaryView.setClickable(true);
            this.secondaryView.setEnabled(true);
            this.radioOne.setClickable(true);
            this.radioTwo.setClickable(true);
            this.radioThree.setClickable(true);
            // Returning true means the dialog's own key handling does not run for this key; the
            // callback fires for key down and key up alike.
            return true;
        }
        return false;
    }
}
