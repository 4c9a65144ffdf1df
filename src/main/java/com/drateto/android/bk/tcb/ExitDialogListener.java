/*
 * Closes the starter screen from the exit dialog: the soft keyboard is hidden for the three login
 * fields, the dialog is dismissed, and the activity is finished.
 */
package com.drateto.android.bk.tcb;

import android.content.Context;
import android.content.DialogInterface;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

class ExitDialogListener implements DialogInterface.OnClickListener {
    final Starter starter;
    private final EditText userIdInput;
    private final EditText userCodeInput;
    private final EditText userKeyPassInput;

    ExitDialogListener(Starter starter, EditText userIdInput, EditText userCodeInput, EditText userKeyPassInput) {
        this.starter = starter;
        this.userIdInput = userIdInput;
        this.userCodeInput = userCodeInput;
        this.userKeyPassInput = userKeyPassInput;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        InputMethodManager imm = (InputMethodManager) starter.getSystemService(
                Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden while the fields still hold window tokens, which is before the
        // activity finishes and its windows go away.
        imm.hideSoftInputFromWindow(userIdInput.getWindowToken(), 0);
        imm.hideSoftInputFromWindow(userCodeInput.getWindowToken(), 0);
        imm.hideSoftInputFromWindow(userKeyPassInput.getWindowToken(), 0);
        dialog.dismiss();
        starter.finish();
    }
}
