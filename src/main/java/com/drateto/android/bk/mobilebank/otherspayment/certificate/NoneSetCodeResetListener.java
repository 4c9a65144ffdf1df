/*
 * Reset button of the NoneSetCodeRevise form. It behaves like the cancel button: it hands the
 * fields to KeyboardUtils.bindAllFields and then finishes the screen without a request.
 */
package com.drateto.android.bk.mobilebank.otherspayment.certificate;

import android.view.View;
import android.widget.EditText;

import com.drateto.android.bk.tcb.ui.KeyboardUtils;

class NoneSetCodeResetListener implements View.OnClickListener {
    private final EditText[] texts;
    final NoneSetCodeRevise revise;

    NoneSetCodeResetListener(NoneSetCodeRevise revise, EditText[] texts) {
        this.revise = revise;
        this.texts = texts;
    }

    @Override
    public void onClick(View view) {
        KeyboardUtils.bindAllFields(this.revise, this.texts);
        revise.finish();
    }
}
