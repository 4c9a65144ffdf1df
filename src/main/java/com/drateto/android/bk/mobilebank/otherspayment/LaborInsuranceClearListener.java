/*
 * Handler for the navigation bar's left button on the labor insurance screen. It hides the
 * keyboard for the bar code fields and finishes the screen, calling hideKeyboard where the cancel
 * handler calls bindAllFields.
 */
package com.drateto.android.bk.mobilebank.otherspayment;

import android.view.View;
import android.widget.EditText;

import com.drateto.android.bk.tcb.ui.KeyboardUtils;

class LaborInsuranceClearListener implements View.OnClickListener
{
    final LaborInsuranceHandler handler;
    private final EditText[] texts;

    LaborInsuranceClearListener(LaborInsuranceHandler handler, EditText[] texts)
    {
        this.handler = handler;
        this.texts = texts;
    }

    @Override
    public void onClick(View v)
    {
        KeyboardUtils.hideKeyboard(handler.laborInsurance, texts);
        handler.laborInsurance.finish();
    }
}
