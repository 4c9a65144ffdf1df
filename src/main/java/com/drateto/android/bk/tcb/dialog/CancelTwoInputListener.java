/*
 * Closes a two-field input dialog when its cancel button is pressed. It dismisses the dialog,
 * hides the soft keyboard for both fields, then posts a message with the given what code to the
 * handler, carrying none of the entered text.
 */
package com.drateto.android.bk.tcb.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

class CancelTwoInputListener implements DialogInterface.OnClickListener {
    private final Activity activity;
    private final EditText firstInput;
    private final EditText secondInput;
    private final int messageWhat;
    private final Handler handler;

    CancelTwoInputListener(Activity activity, EditText firstInput, EditText secondInput, Handler handler, int messageWhat) {
        this.activity = activity;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.handler = handler;
        this.messageWhat = messageWhat;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();

        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(firstInput.getWindowToken(), 0);
        imm.hideSoftInputFromWindow(secondInput.getWindowToken(), 0);
        // The message has no obj. showTwoEditDialog gives this listener and the confirm listener
        // the same what code, so the receiving handler can only tell a cancel from a confirm by
        // obj being null.
        this.handler.sendMessage(this.handler.obtainMessage(this.messageWhat));
    }

}
