/*
 * Click handler that passes the screen's text fields to KeyboardUtils.bindAllFields and then
 * closes the activity; unlike the cancel listener it changes no button state.
 */
package com.drateto.android.bk.mobilebank.agreetransfer;

import android.view.View;
import android.widget.EditText;

import com.drateto.android.bk.tcb.ui.KeyboardUtils;

class CloseAfterSaveListener implements View.OnClickListener {
    final ForwardAgreeTransfer transfer;
    private final EditText[] texts;

    CloseAfterSaveListener(ForwardAgreeTransfer transfer, EditText[] texts) {
        this.transfer = transfer;
        this.texts = texts;
    }

    @Override
    public void onClick(View v) {
        KeyboardUtils.bindAllFields(this.transfer, this.texts);
        this.transfer.finish();
    }
}
