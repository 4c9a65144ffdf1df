/*
 * Close handler for ReivseUsuallyUseAcct: passes the stored field array to
 * KeyboardUtils.bindAllFields, then finishes the owner, the same two steps as the key-pass close
 * listeners.
 */
package com.drateto.android.bk.mobilebank.otherservice;

import android.view.View;
import android.widget.EditText;

import com.drateto.android.bk.tcb.ui.KeyboardUtils;

class UsuallyAcctCloseListener implements View.OnClickListener {
    UsuallyAcctCloseListener(ReivseUsuallyUseAcct owner, EditText[] texts) {
        this.owner = owner;
        this.texts = texts;
    }

    final ReivseUsuallyUseAcct owner;
    private final EditText[] texts;

    @Override
    public void onClick(View v){
        KeyboardUtils.bindAllFields(owner, texts);
        owner.finish();
    }
}
