/*
 * Shows a single-choice dialog of the response's acctNo entries when the water fee debit account
 * view is tapped, and hands accountView to SingleChoiceDialog. Unlike the tuition version, it
 * passes the input fields to KeyboardUtils.bindAllFields rather than hideKeyboard before opening
 * the dialog.
 */
package com.drateto.android.bk.mobilebank.otherspayment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.drateto.android.bk.object.F7000104;
import com.drateto.android.bk.tcb.ui.KeyboardUtils;
import com.drateto.android.bk.tcb.ui.SingleChoiceDialog;

class WaterFeeAccountPickListener implements View.OnClickListener {
    final WaterFeeHandler2 handler;
    private final TextView accountView;
    private final F7000104 response;
    private final EditText[] texts;

    WaterFeeAccountPickListener(WaterFeeHandler2 handler, EditText[] editTextArr, F7000104 response, TextView accountView) {
        this.handler = handler;
        this.texts = editTextArr;
        this.response = response;
        this.accountView = accountView;
    }

    @Override
    public void onClick(View v) {
        KeyboardUtils.bindAllFields(this.handler.activity, this.texts);
        SingleChoiceDialog.showSingleChoice(this.handler.activity, "請選擇扣款帳號", this.response.acctNo, this.accountView);
    }
}
