/*
 * Close handler for InternetKeyPassRevise, with the same two steps as KeyPassReviseBackListener:
 * KeyboardUtils.bindAllFields on the stored fields, then finish on the owner.
 */
package com.drateto.android.bk.mobilebank.otherservice;

import android.view.View;
import android.widget.EditText;

import com.drateto.android.bk.tcb.ui.KeyboardUtils;

class KeyPassReviseCloseListener implements View.OnClickListener {
    KeyPassReviseCloseListener(InternetKeyPassRevise owner, EditText[] texts) {
        this.owner = owner;
        this.texts = texts;
    }

    final InternetKeyPassRevise owner;
    private final EditText[] texts;

    @Override
    public void onClick(View v) {
        KeyboardUtils.bindAllFields(owner, texts);
        owner.finish();
    }
}
