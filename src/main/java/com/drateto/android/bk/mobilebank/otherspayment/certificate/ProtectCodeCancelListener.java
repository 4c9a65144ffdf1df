/*
 * Cancel button of the ProtectCodeRevise form. It passes the screen and its EditText fields to
 * KeyboardUtils.bindAllFields, then finishes the screen without sending a change request.
 */
package com.drateto.android.bk.mobilebank.otherspayment.certificate;

import android.view.View;
import android.widget.EditText;

import com.drateto.android.bk.tcb.ui.KeyboardUtils;

class ProtectCodeCancelListener implements View.OnClickListener {
    private final EditText[] texts;
    final ProtectCodeRevise protectRevise;

    ProtectCodeCancelListener(ProtectCodeRevise protectRevise, EditText[] texts) {
        this.protectRevise = protectRevise;
        this.texts = texts;
    }

    @Override
    public void onClick(View view) {
        KeyboardUtils.bindAllFields(this.protectRevise, this.texts);
        protectRevise.finish();
    }
}
