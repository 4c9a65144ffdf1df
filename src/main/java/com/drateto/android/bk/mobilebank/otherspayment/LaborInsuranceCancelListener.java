/*
 * Cancel button handler for the labor insurance screen that runs KeyboardUtils.bindAllFields on
 * the three bar code fields and then finishes the screen.
 */
package com.drateto.android.bk.mobilebank.otherspayment;

import android.view.View;
import android.widget.EditText;

import com.drateto.android.bk.tcb.ui.KeyboardUtils;

class LaborInsuranceCancelListener implements View.OnClickListener
{
    final LaborInsuranceHandler handler;
    private final EditText[] texts;

    LaborInsuranceCancelListener(LaborInsuranceHandler handler, EditText[] texts)
    {
        this.handler = handler;
        this.texts = texts;
    }

    @Override
    public void onClick(View v)
    {
        KeyboardUtils.bindAllFields(handler.laborInsurance, texts);
        handler.laborInsurance.finish();
    }
}
