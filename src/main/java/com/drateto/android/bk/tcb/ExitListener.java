/*
 * Handles a dialog button press by re-enabling a button, clearing an input field, closing this
 * dialog and the Starter's certificate dialog, and then calling finish() on the Starter.
 */
package com.drateto.android.bk.tcb;

import android.content.DialogInterface;
import android.widget.Button;
import android.widget.EditText;

class ExitListener implements DialogInterface.OnClickListener {
    private final Button button;
    private final EditText input;
    final Starter starter;

    ExitListener(Starter certActivity, Button button, EditText input) {
        this.starter = certActivity;
        this.button = button;
        this.input = input;
    }

    public void onClick(DialogInterface dialog, int which) {
        // Both widgets may be null, and a null one is simply skipped.
        if (this.button != null) {
            this.button.setClickable(true);
            this.button.setEnabled(true);
        }
        if (this.input != null) {
            this.input.setText("");
        }
        dialog.dismiss();
        // certDialog may be null, so it is checked before dismissing; finish() runs last, after
        // both dialogs are closed.
        if (this.starter.certDialog != null) {
            this.starter.certDialog.dismiss();
        }
        this.starter.finish();
    }
}
