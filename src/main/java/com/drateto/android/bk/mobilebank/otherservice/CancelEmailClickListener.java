/*
 * Cancels e-mail editing: hides the keyboard for the new-address field first, before the activity
 * is finished, then finishes the activity held by EmailReviseHandler.revise.
 */
package com.drateto.android.bk.mobilebank.otherservice;

import com.drateto.android.bk.tcb.ui.KeyboardUtils;
import android.view.View;
import android.widget.EditText;


class CancelEmailClickListener implements View.OnClickListener {
    private final EditText[] texts;

    final EmailReviseHandler handler;

    CancelEmailClickListener(EmailReviseHandler handler, EditText[] texts) {
        this.handler = handler;
        this.texts = texts;
    }

    @Override
    public void onClick(View v) {
        KeyboardUtils.hideKeyboard(handler.revise, texts);
        handler.revise.finish();
    }
}
