/*
 * Hides the keyboard for the agent-code fields and finishes InternetAgentRevise directly; unlike
 * the address and e-mail cancel listeners, it holds the activity itself rather than a handler.
 */
package com.drateto.android.bk.mobilebank.otherservice;

import com.drateto.android.bk.tcb.ui.KeyboardUtils;
import android.view.View;
import android.widget.EditText;


class InternetAgentCancelClickListener implements View.OnClickListener{

    final InternetAgentRevise revise;

    private final EditText[] texts;

    InternetAgentCancelClickListener(InternetAgentRevise revise, EditText[] texts) {
        this.revise = revise;
        this.texts = texts;
    }

    @Override
    public void onClick(View v) {
        KeyboardUtils.hideKeyboard(revise, texts);
        revise.finish();
    }
}
