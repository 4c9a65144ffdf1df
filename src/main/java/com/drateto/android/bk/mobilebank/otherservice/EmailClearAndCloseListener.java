package com.drateto.android.bk.mobilebank.otherservice;

import android.view.View;
import android.widget.EditText;

import com.drateto.android.bk.tcb.util.InputHelper;

/**
 * Handles the navigation-bar left button: it hides the keyboard for the e-mail field and closes
 * the activity.
 */
class EmailClearAndCloseListener implements View.OnClickListener {
    final EmailReviseHandler handler;

    private final EditText[] texts;

    EmailClearAndCloseListener(EmailReviseHandler handler, EditText[] texts) {
        this.handler = handler;
        this.texts = texts;
    }

    @Override
    public void onClick(View v) {
        InputHelper.hideKeyboard(handler.revise, texts);
        handler.revise.finish();
    }
}
