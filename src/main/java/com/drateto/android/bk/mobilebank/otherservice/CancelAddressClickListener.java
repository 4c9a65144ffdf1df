/*
 * Cancels address editing: hides the keyboard for the shared three-field array first, before the
 * activity is finished, then finishes AddressRevise through the handler's reference to it.
 */
package com.drateto.android.bk.mobilebank.otherservice;

import com.drateto.android.bk.tcb.ui.KeyboardUtils;
import android.view.View;
import android.widget.EditText;


class CancelAddressClickListener implements View.OnClickListener {
    final AddressReviseHandler handler;

    private final EditText[] texts;

    CancelAddressClickListener(AddressReviseHandler handler, EditText[] texts) {
        this.handler = handler;
        this.texts = texts;
    }

    @Override
    public void onClick(View v) {
        KeyboardUtils.hideKeyboard(handler.addressRevise, texts);
        handler.addressRevise.finish();
    }
}
