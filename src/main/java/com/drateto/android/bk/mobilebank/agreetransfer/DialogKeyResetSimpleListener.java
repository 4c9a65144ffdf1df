package com.drateto.android.bk.mobilebank.agreetransfer;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.widget.RadioButton;
import android.widget.TextView;

/**
 * Same as DialogKeyResetListener but restores a single view; other keys are still dismissed and
 * not consumed.
 */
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
        if (keyCode == 4 && event.getRepeatCount() == 0 || keyCode == 82 || keyCode == 84 || keyCode == 0 || keyCode == 0 || keyCode == 25 || keyCode == 24) {
            this.view.setClickable(true);
            this.view.setEnabled(true);
            this.radioOne.setClickable(true);
            this.radioTwo.setClickable(true);
            this.radioThree.setClickable(true);
            return true;
        }
        return false;
    }
}
