/*
 * Attached to the navbar left button of the e-mail screen; hides the keyboard for the new-address
 * field and finishes the activity, the same steps as the cancel button.
 */
package com.drateto.android.bk.mobilebank.otherservice;

import com.drateto.android.bk.tcb.ui.KeyboardUtils;
import android.view.View;
import android.widget.EditText;


class EmailClearAndCloseListener implements View.OnClickListener {
    final EmailReviseHandler handler;

    private final EditText[] texts;

    EmailClearAndCloseListener(EmailReviseHandler handler, EditText[] texts) {
        this.handler = handler;
        this.texts = texts;
    }

    @Override
    public void onClick(View v) {
        KeyboardUtils.hideKeyboard(handler.revise, texts);
        handler.revise.finish();
    }
}
