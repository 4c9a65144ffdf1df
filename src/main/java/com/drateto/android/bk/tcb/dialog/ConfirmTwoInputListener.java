/*
 * Handles the confirm button of a two-field input dialog. It dismisses the dialog, hides the soft
 * keyboard for each field, then posts a message with the given what code whose obj holds both
 * fields' texts.
 */
package com.drateto.android.bk.tcb.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

class ConfirmTwoInputListener implements DialogInterface.OnClickListener {
    private final Activity activity;
    private final EditText firstInput;
    private final EditText secondInput;
    private final int messageWhat;
    private final Handler handler;

    ConfirmTwoInputListener(Activity activity, EditText firstInput, EditText secondInput, Handler handler, int messageWhat) {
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

        // Index 0 holds the first field and index 1 the second, and an empty field arrives as a ""
        // entry. For example, "ab" and an empty second field send {"ab", ""}.
        String[] texts = new String[] { firstInput.getText().toString(), secondInput.getText().toString() };
        this.handler.sendMessage(this.handler.obtainMessage(this.messageWhat, texts));

    }

}
