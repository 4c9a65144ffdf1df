/*
 * Cancel action for the screen: it passes the text fields to KeyboardUtils.bindAllFields, makes
 * the given button clickable again and then closes the activity with finish.
 */
package com.drateto.android.bk.mobilebank.agreetransfer;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.drateto.android.bk.tcb.ui.KeyboardUtils;

class CancelClickListener2 implements View.OnClickListener {
    final ForwardAgreeTransfer transfer;
    private final EditText[] texts;
    private final Button button;

    CancelClickListener2(ForwardAgreeTransfer transfer, EditText[] texts, Button button) {
        this.transfer = transfer;
        this.texts = texts;
        this.button = button;
    }

    @Override
    public void onClick(View v) {
        KeyboardUtils.bindAllFields(this.transfer, this.texts);
        this.button.setClickable(true);
        this.transfer.finish();
    }
}
