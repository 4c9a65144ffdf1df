package com.drateto.android.bk.mobilebank.agreetransfer;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

/**
 * On any key, when freeTextInputOpen is false, hides and clears the input and shows view in its place.
 */
class InputClearKeyListener implements View.OnKeyListener {
    final ForwardAgreeTransfer transfer;
    private final EditText input;
    private final TextView view;

    InputClearKeyListener(ForwardAgreeTransfer transfer, EditText input, TextView view) {
        this.transfer = transfer;
        this.input = input;
        this.view = view;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (!this.transfer.freeTextInputOpen) {
            this.input.setVisibility(View.GONE);
            this.input.setText("");
            this.view.setVisibility(View.VISIBLE);
        }
        // Returning false lets the key event continue to normal handling.
        return false;
    }
}
