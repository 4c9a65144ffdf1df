/*
 * Key listener that, while owner.isBusy is false, hides and empties the free-text account field
 * and shows its label; when isBusy is true (the 006 state) it changes nothing.
 */
package com.drateto.android.bk.mobilebank.agreetransfer;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

class OtherAccountKeyResetListener implements View.OnKeyListener {

    final AgreeTransfer owner;
    private final EditText input;
    private final TextView label;

    OtherAccountKeyResetListener(AgreeTransfer transfer, EditText editText, TextView textView) {
        this.owner = transfer;
        this.input = editText;
        this.label = textView;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (!this.owner.isBusy) {
            // Text is cleared as well as hidden, so the field is empty the next time it is shown.
            this.input.setVisibility(View.GONE);
            this.input.setText("");
            this.label.setVisibility(View.VISIBLE);
            return false;
        }
        return false;
    }
}
