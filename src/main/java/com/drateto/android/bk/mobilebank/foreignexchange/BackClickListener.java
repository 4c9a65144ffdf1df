/*
 * Closes the transfer screen when the navigation-bar back button is tapped:
 * KeyboardUtils.bindAllFields runs over the form's amount and remark fields, then the handler's
 * activity is finished.
 */
package com.drateto.android.bk.mobilebank.foreignexchange;

import android.view.View;
import android.widget.EditText;

import com.drateto.android.bk.tcb.ui.KeyboardUtils;

class BackClickListener implements View.OnClickListener {

    final ForeignToTwTransferHandler handler;
    private final EditText[] inputFields;

    BackClickListener(ForeignToTwTransferHandler handler, EditText[] inputFields) {
        this.handler = handler;
        this.inputFields = inputFields;
    }

    @Override
    public void onClick(View v) {
        KeyboardUtils.bindAllFields(handler.activity, inputFields);
        handler.activity.finish();
    }

}
