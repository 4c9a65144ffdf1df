/*
 * Back-button listener for the tuition screen: it passes the input fields to
 * KeyboardUtils.hideKeyboard and only then finishes the activity, so the keyboard call runs while
 * the activity is still active.
 */
package com.drateto.android.bk.mobilebank.otherspayment;

import android.view.View;
import android.widget.EditText;

import com.drateto.android.bk.tcb.ui.KeyboardUtils;

class TuitionClearExitListener implements View.OnClickListener {
    final TuitionHandler handler;
    private final EditText[] texts;

    TuitionClearExitListener(TuitionHandler handler, EditText[] editTextArr) {
        this.handler = handler;
        this.texts = editTextArr;
    }

    @Override
    public void onClick(View v) {
        KeyboardUtils.hideKeyboard(this.handler.activity, this.texts);
        this.handler.activity.finish();
    }
}
