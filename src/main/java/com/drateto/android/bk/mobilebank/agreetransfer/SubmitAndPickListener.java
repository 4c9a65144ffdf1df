/*
 * Click handler that first passes the screen's text fields to KeyboardUtils.bindAllFields and then
 * opens BankUtils.showAccountPicker with the account string, target view and item list fixed when
 * the listener was built.
 */
package com.drateto.android.bk.mobilebank.agreetransfer;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.drateto.android.bk.tcb.ui.BankUtils;
import com.drateto.android.bk.tcb.ui.KeyboardUtils;

class SubmitAndPickListener implements View.OnClickListener {
    final ForwardAgreeTransfer transfer;
    private final EditText[] texts;
    private final String account;
    private final TextView view;
    private final String[] items;

    SubmitAndPickListener(ForwardAgreeTransfer transfer, EditText[] texts, String account, TextView view, String[] items) {
        this.transfer = transfer;
        this.texts = texts;
        this.account = account;
        this.view = view;
        this.items = items;
    }

    @Override
    public void onClick(View v) {
        KeyboardUtils.bindAllFields(this.transfer, this.texts);
        BankUtils.showAccountPicker(this.account, this.view, this.items, this.transfer);
    }
}
