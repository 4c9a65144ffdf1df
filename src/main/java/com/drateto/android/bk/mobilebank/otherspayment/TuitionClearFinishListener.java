/*
 * Cancel-button listener for the tuition screen: it passes the input fields to
 * KeyboardUtils.bindAllFields and then finishes the activity owned by the handler.
 */
package com.drateto.android.bk.mobilebank.otherspayment;

import android.view.View;
import android.widget.EditText;

import com.drateto.android.bk.tcb.ui.KeyboardUtils;

class TuitionClearFinishListener implements View.OnClickListener {
    final TuitionHandler handler;
    private final EditText[] texts;

    TuitionClearFinishListener(TuitionHandler handler, EditText[] editTextArr) {
        this.handler = handler;
        this.texts = editTextArr;
    }

    @Override
    public void onClick(View v) {
        KeyboardUtils.bindAllFields(this.handler.activity, this.texts);
        this.handler.activity.finish();
    }
}
