/*
 * Opens a single-choice dialog listing the response's acctNo entries when the tuition debit
 * account view is tapped. The input fields are first passed to KeyboardUtils.hideKeyboard.
 * accountView is handed to SingleChoiceDialog, and the confirm listener later reads that same
 * view.
 */
package com.drateto.android.bk.mobilebank.otherspayment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.drateto.android.bk.object.F7000104;
import com.drateto.android.bk.tcb.ui.KeyboardUtils;
import com.drateto.android.bk.tcb.ui.SingleChoiceDialog;

class TuitionAccountPickListener implements View.OnClickListener {
    final TuitionHandler handler;
    private final TextView accountView;
    private final F7000104 response;
    private final EditText[] texts;

    TuitionAccountPickListener(TuitionHandler handler, EditText[] editTextArr, F7000104 response, TextView accountView) {
        this.handler = handler;
        this.texts = editTextArr;
        this.response = response;
        this.accountView = accountView;
    }

    @Override
    public void onClick(View v) {
        KeyboardUtils.hideKeyboard(this.handler.activity, this.texts);
        SingleChoiceDialog.showSingleChoice(this.handler.activity, "請選擇扣款帳號", this.response.acctNo, this.accountView);
    }
}
