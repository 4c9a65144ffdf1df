/*
 * Cancel button handler that passes the owner activity and the screen's input fields to
 * KeyboardUtils.bindAllFields, then finishes that activity.
 */
package com.drateto.android.bk.mobilebank.otherservice;

import android.view.View;
import android.widget.EditText;

import com.drateto.android.bk.tcb.ui.KeyboardUtils;

class CancelClickListener implements View.OnClickListener {
    final AddUsuallyUseAcct owner;
    private final EditText[] inputFields;

    CancelClickListener(AddUsuallyUseAcct owner, EditText[] inputFields) {
        this.owner = owner;
        this.inputFields = inputFields;
    }

    @Override
    public void onClick(View v) {
        KeyboardUtils.bindAllFields(owner, inputFields);
        owner.finish();
    }
}
