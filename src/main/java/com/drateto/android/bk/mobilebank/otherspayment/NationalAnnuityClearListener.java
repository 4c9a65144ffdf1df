/*
 * Handler for the navigation bar's left button on the national annuity screen. It hides the
 * keyboard for the bar code fields and then finishes the screen.
 */
package com.drateto.android.bk.mobilebank.otherspayment;

import android.view.View;
import android.widget.EditText;

import com.drateto.android.bk.tcb.ui.KeyboardUtils;

class NationalAnnuityClearListener implements View.OnClickListener
{
    final NationalAnnuityHandler handler;
    private final EditText[] texts;

    NationalAnnuityClearListener(NationalAnnuityHandler handler, EditText[] texts)
    {
        this.handler = handler;
        this.texts = texts;
    }

    @Override
    public void onClick(View v)
    {
        KeyboardUtils.hideKeyboard(handler.nationalAnnuity, texts);
        handler.nationalAnnuity.finish();
    }
}
