/*
 * Handles the confirm button of SingleChoiceDialog by writing the chosen entry into the target
 * TextView.
 */
package com.drateto.android.bk.tcb.ui;

import android.content.DialogInterface;
import android.widget.TextView;

import com.drateto.android.bk.genview.Switcher;

class ConfirmClickListener implements DialogInterface.OnClickListener {
    private final Switcher switcher;
    private final String[] choices;
    private final TextView target;

    ConfirmClickListener(Switcher switcher, String[] choices, TextView target) {
        this.switcher = switcher;
        this.choices = choices;
        this.target = target;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Taps while the switcher is still scrolling are ignored, so a moving wheel cannot commit
        // a value. With no choices, the dialog stays open and the target stays unclickable.
        // Otherwise the entry at the shared selectedIndex is formatted the same way as the
        // displayed list.
        if (!switcher.scrolling) {
            if (choices != null && choices.length > 0) {
                target.setClickable(true);
                target.setText(AmountFormatter.formatDateOrEmpty(
                        choices[SingleChoiceDialog.selectedIndex]));
                dialog.dismiss();
            }
        }
    }
}
