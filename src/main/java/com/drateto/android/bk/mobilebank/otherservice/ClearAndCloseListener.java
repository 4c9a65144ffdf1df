/*
 * Attached to the navbar left button of the address screen; hides the keyboard for the three
 * address fields and finishes AddressRevise, the same two steps the cancel button takes.
 */
package com.drateto.android.bk.mobilebank.otherservice;

import com.drateto.android.bk.tcb.ui.KeyboardUtils;
import android.view.View;
import android.widget.EditText;


class ClearAndCloseListener implements View.OnClickListener {
    private final EditText[] texts;

    final AddressReviseHandler handler;

    ClearAndCloseListener(AddressReviseHandler handler, EditText[] texts) {
        this.handler = handler;
        this.texts = texts;
    }

    @Override
    public void onClick(View v) {
        KeyboardUtils.hideKeyboard(handler.addressRevise, texts);
        handler.addressRevise.finish();
    }
}
