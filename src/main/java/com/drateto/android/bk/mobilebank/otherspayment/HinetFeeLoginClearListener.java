/*
 * Click handler that runs KeyboardUtils.bindAllFields on the login screen's input fields and then
 * finishes that screen, so the click leaves the screen without reading or checking any input.
 */
package com.drateto.android.bk.mobilebank.otherspayment;

import android.view.View;
import android.widget.EditText;

import com.drateto.android.bk.tcb.ui.KeyboardUtils;

class HinetFeeLoginClearListener implements View.OnClickListener
{
    final HinetFeeLogin login;
    private final EditText[] texts;

    HinetFeeLoginClearListener(HinetFeeLogin login, EditText[] texts)
    {
        this.login = login;
        this.texts = texts;
    }

    @Override
    public void onClick(View v)
    {
        KeyboardUtils.bindAllFields(login, texts);
        login.finish();
    }
}
