/*
 * Dialog button handler that makes the given button enabled and clickable again, then dismisses
 * the dialog, so the button accepts taps once more.
 */
package com.drateto.android.bk.tcb.ui;

import android.content.DialogInterface;
import android.widget.Button;

final class EnableButtonListener implements DialogInterface.OnClickListener {

    private final Button button;

    EnableButtonListener(Button button) {
        this.button = button;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        button.setEnabled(true);
        button.setClickable(true);
        dialog.dismiss();
    }
}
