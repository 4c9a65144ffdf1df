package com.drateto.android.bk.tcb;

import android.content.DialogInterface;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Hides the keyboard for all three fields, then closes the dialog and finishes the activity.
 */
class ExitDialogListener implements DialogInterface.OnClickListener {
    final Starter starter;
    private final EditText field1;
    private final EditText field2;
    private final EditText field3;

    ExitDialogListener(Starter s, EditText a, EditText b, EditText c) {
        this.starter = s;
        this.field1 = a;
        this.field2 = b;
        this.field3 = c;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        InputMethodManager imm = (InputMethodManager) starter.getSystemService(
                "input_method");
        imm.hideSoftInputFromWindow(field1.getWindowToken(), 0);
        imm.hideSoftInputFromWindow(field2.getWindowToken(), 0);
        imm.hideSoftInputFromWindow(field3.getWindowToken(), 0);
        dialog.dismiss();
        starter.finish();
    }
}
