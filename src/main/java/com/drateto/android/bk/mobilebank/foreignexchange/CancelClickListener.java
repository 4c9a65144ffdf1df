/*
 * Handles the form's cancel button exactly as the back button does: KeyboardUtils.bindAllFields
 * runs over the shared input fields, then the activity owned by the handler is finished,
 * discarding the form.
 */
package com.drateto.android.bk.mobilebank.foreignexchange;

import android.view.View;
import android.widget.EditText;

import com.drateto.android.bk.tcb.ui.KeyboardUtils;

class CancelClickListener implements View.OnClickListener {

    private final EditText[] inputFields;
    final ForeignToTwTransferHandler handler;

    CancelClickListener(ForeignToTwTransferHandler handler, EditText[] inputFields) {
        this.handler = handler;
        this.inputFields = inputFields;
    }

    @Override
    public void onClick(View v) {
        KeyboardUtils.bindAllFields(handler.activity, inputFields);
        handler.activity.finish();
    }
}
