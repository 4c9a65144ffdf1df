/*
 * Click handler for the cancel button of the TWD-to-foreign transfer screen. It passes the form's
 * edit fields to KeyboardUtils.bindAllFields and then finishes the activity held by the handler.
 */
package com.drateto.android.bk.mobilebank.foreignexchange;

import android.view.View;
import android.widget.EditText;

import com.drateto.android.bk.tcb.ui.KeyboardUtils;

class CancelTransferClickListener implements View.OnClickListener {
    final TwToForeignDataHandler handler;
    private final EditText[] editTexts;

    CancelTransferClickListener(TwToForeignDataHandler handler, EditText[] editTextArr) {
        this.handler = handler;
        editTexts = editTextArr;
    }

    @Override
    public void onClick(View view) {
        KeyboardUtils.bindAllFields(handler.activity, editTexts);
        handler.activity.finish();
    }
}
