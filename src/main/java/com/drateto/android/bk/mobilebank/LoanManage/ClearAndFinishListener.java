/*
 * Click listener that closes the login screen held by a PayLoginHandler. It first passes that
 * screen and its input fields to KeyboardUtils.bindAllFields, then finishes the screen.
 */
package com.drateto.android.bk.mobilebank.LoanManage;

import android.view.View;
import android.widget.EditText;

import com.drateto.android.bk.tcb.ui.KeyboardUtils;

class ClearAndFinishListener implements View.OnClickListener {
    final PayLoginHandler activity;

    private final EditText[] inputs;

    ClearAndFinishListener(PayLoginHandler activity, EditText[] inputs) {
        this.activity = activity;
        this.inputs = inputs;
    }

    @Override
    public void onClick(View v) {
        KeyboardUtils.bindAllFields(activity.loginScreen, inputs);
        activity.loginScreen.finish();
    }
}
