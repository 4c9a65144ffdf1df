/*
 * Reset button of the ProtectCodeRevise form. Like the cancel button, it gives the screen's fields
 * to KeyboardUtils.bindAllFields and finishes the screen without any request.
 */
package com.drateto.android.bk.mobilebank.otherspayment.certificate;

import android.view.View;
import android.widget.EditText;

import com.drateto.android.bk.tcb.ui.KeyboardUtils;

class ProtectCodeResetListener implements View.OnClickListener {
    private final EditText[] texts;
    final ProtectCodeRevise protectRevise;

    ProtectCodeResetListener(ProtectCodeRevise protectRevise, EditText[] texts) {
        this.protectRevise = protectRevise;
        this.texts = texts;
    }

    @Override
    public void onClick(View view) {
        KeyboardUtils.bindAllFields(this.protectRevise, this.texts);
        protectRevise.finish();
    }
}
